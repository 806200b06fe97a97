/*
 * Scatters small, semi-transparent stain sprites in a box around the emitter point and fades them
 * out over the first half of the default 1.5 s duration. The texture can be passed in; the
 * no-argument constructor uses BLOOD_STAIN_ID. The particle cap comes from the
 * ParticleExplosion_MAX_TOMATO_STAIN setting.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class TomatoDrops extends ParticleExplosion {
	
	private static final float POSITION_X_VARIANCE = 500f;
	private static final float POSITION_Y_VARIANCE = 250f;
	
	public TomatoDrops() {
		this(AppContext.i().getGameTextures().getTextureById(AtlasMainGame.BLOOD_STAIN_ID));
	}
	
	public TomatoDrops(ITextureRegion texture) {
		super(0, 0, new PointParticleEmitter(0, 0), 1000.f, 1000.f, AppContext.i().settings().getInt("ParticleExplosion_MAX_TOMATO_STAIN"),
				texture, AppContext.i().getVertexBufferObjectManager());
				
		this.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.05f, 0.3f));
		this.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.7f));
		// No x acceleration; the y acceleration is drawn between 0 and 30, giving a slow drift.
		this.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, 0, 0, 30));
		// Offsets each spawn point so the drops spread out instead of stacking on the emitter
		// point.
		this.addParticleInitializer(new IParticleInitializer<Sprite>() {
			
			@Override
			public void onInitializeParticle(Particle<Sprite> pParticle) {
				Sprite sprite = pParticle.getEntity();
				// Shifts x by 500*r - 250, so r = 0.2 moves it by -150 and r = 0.5 leaves it in
				// place; y uses 250*r - 125 the same way.
				sprite.setX(sprite.getX() + POSITION_X_VARIANCE * CalcUtils.nextRandomFloat() - POSITION_X_VARIANCE / 2);
				sprite.setY(sprite.getY() + POSITION_Y_VARIANCE * CalcUtils.nextRandomFloat() - POSITION_Y_VARIANCE / 2);
			}
		});
		// Duration is the default 1.5, so opacity falls from 0.7 to 0 between 0 and 0.75 s.
		this.addParticleModifier(new AlphaParticleModifier<Sprite>(0, this.getDuration() / 2, 0.7f, 0));
	}
	
}
