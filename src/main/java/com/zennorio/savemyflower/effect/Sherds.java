/*
 * Throws fragment sprites outward under a constant acceleration and shrinks them away over the
 * second half of a 0.8 s duration. The velocity and scale factors multiply the base ranges, so
 * subclasses reuse the same burst with another texture and strength. The particle cap comes from
 * the ParticleExplosion_MAX_SHERDS setting.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.sprite.Sprite;

public class Sherds extends ParticleExplosion {
	
	public Sherds() {
		// With the defaults, a velocity factor of 2 gives x in -1000..1000 and y in -800..800, and
		// the scale runs from 0.5 to 2.5.
		this(AtlasMainGame.SHERD_ID, 2.0f, 1.0f);
	}
	
	public Sherds(int textureId, float velocityFactor, float scaleFactor) {
		super(0, 0, new PointParticleEmitter(0, 0), 1000.f, 1000.f, AppContext.i().settings().getInt("ParticleExplosion_MAX_SHERDS"),
				AppContext.i().getGameTextures().getTextureById(textureId), AppContext.i().getVertexBufferObjectManager());
				
		// Set before the modifier below is created, because that modifier reads getDuration: the
		// shrink runs from 0.4 to 0.8 s.
		this.setDuration(0.8f);
		this.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, 500));
		// Particles are thrown in random directions.
		this.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-500 * velocityFactor, 500 * velocityFactor, -400 * velocityFactor, 400 * velocityFactor));
		// Particles begin in different sizes.
		this.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.5f * scaleFactor, 2.5f * scaleFactor));
		
		this.addParticleInitializer(new AngularVelocityParticleInitializer<Sprite>(1000.f));
		// Each fragment gets a random opacity between 0.3 and 1.
		this.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.3f, 1.0f));
		
		this.addParticleModifier(new RelativeScaleParticleModifier<Sprite>(this.getDuration() / 2, this.getDuration(), 0.0f));
	}
	
}
