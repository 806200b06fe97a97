/*
 * Base class for falling debris bursts. Particles leave a single point with random velocity scaled
 * by a factor, fall under constant acceleration, get a random scale and spin, and fade out over
 * the effect's duration. Subclasses choose the texture and velocity factor.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;

public abstract class Drops extends ParticleExplosion {

	@SuppressWarnings("boxing")
	public Drops() {
		// Defaults to red drops at an unscaled velocity factor of 1.0.
		this(AtlasMainGame.RED_DROP_ID, 1.0f);
	}

	public Drops(final float velocityFactor) {
		this(AtlasMainGame.RED_DROP_ID, velocityFactor);
	}

	@SuppressWarnings("boxing")
	public Drops(final int textureID, final float velocityFactor) {
		super(0, 0, new PointParticleEmitter(0, 0), 1000, 1000, AppContext.i().settings().getInt("ParticleExplosion_MAX_DROPS"), AppContext.i().getGameTextures().getTextureById(textureID), AppContext.i().getVertexBufferObjectManager());
		// Every particle gets the same acceleration (0, 360), pulling it along positive y.
		this.addParticleInitializer(new AccelerationParticleInitializer<>(0, 360));
		// With factor 2, x velocity is drawn from -400 to 400 and y velocity from -360 to 300.
		this.addParticleInitializer(new VelocityParticleInitializer<>(-200*velocityFactor, 200*velocityFactor, -180*velocityFactor, 150*velocityFactor));
		this.addParticleInitializer(new ScaleParticleInitializer<>(0.5f, 1.5f));
		this.addParticleInitializer(new AngularVelocityParticleInitializer<>(1000.0f));
		// The duration is read while the constructor runs, so a later setDuration would not
		// stretch this fade.
		this.addParticleModifier(new AlphaParticleModifier<>(0.0f, this.getDuration(), 1.0f, 0.0f));		
	}
}
