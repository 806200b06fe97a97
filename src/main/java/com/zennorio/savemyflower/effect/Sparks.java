/*
 * Flings sprites of the given texture, STAR_YELLOW_ID by default, in random directions at up to
 * 1500 per axis, with random size, starting angle and spin, over a short 0.3 s duration. The
 * particle cap comes from the ParticleExplosion_MAX_SPARKS setting.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.sprite.Sprite;

public class Sparks extends ParticleExplosion {
	
	/**
	 * Bounds each velocity component; x and y are drawn separately, so the diagonal speed can
	 * exceed this value.
	 */
	private static final float VELOCITY = 1500.0f;
	
	public Sparks() {
		this(AtlasMainGame.STAR_YELLOW_ID);
	}
	
	public Sparks(int textureId) {
		super(0, 0, new PointParticleEmitter(0, 0), 1000.f, 1000.f, AppContext.i().settings().getInt("ParticleExplosion_MAX_SPARKS"),
				AppContext.i().getGameTextures().getTextureById(textureId), AppContext.i().getVertexBufferObjectManager());
				
		this.setDuration(0.3f);
		
		// Particles are thrown in random directions.
		this.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-VELOCITY, VELOCITY, -VELOCITY, VELOCITY));
		// Particles begin in different sizes.
		this.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.5f, 2.0f));
		
		// Gives each spark a random start angle anywhere in a full turn.
		this.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
		
		this.addParticleInitializer(new AngularVelocityParticleInitializer<Sprite>(200.f));
		
	}
	
}
