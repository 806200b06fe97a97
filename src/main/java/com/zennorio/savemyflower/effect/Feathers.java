/*
 * Burst of feathers from a single point. The feathers fly out in random directions at half speed,
 * fall under constant acceleration, spin, and fade out over the effect's duration. The texture
 * comes from the featherTexture field rather than an atlas id.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.AppContext;

import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;

public class Feathers extends ParticleExplosion {

	public Feathers() {
		super(0, 0, new PointParticleEmitter(0, 0), 1000, 1000, AppContext.i().settings().getInt("ParticleExplosion_MAX_FEATHERS"), AppContext.i().getGameTextures().featherTexture, AppContext.i().getVertexBufferObjectManager());
		// At 0.5 the x velocity range is -250 to 250 and the y velocity range is -175 to 175.
		float velocityFactor = 0.5f;
		this.addParticleInitializer(new AccelerationParticleInitializer<>(0, 360));
		this.addParticleInitializer(new VelocityParticleInitializer<>(-500*velocityFactor, 500*velocityFactor, -350*velocityFactor, 350*velocityFactor));
		this.addParticleInitializer(new ScaleParticleInitializer<>(0.1f, this.getDuration()));
		this.addParticleInitializer(new AngularVelocityParticleInitializer<>(700.0f));
		// Alpha goes from 1 to 0 over the duration that is in effect while the constructor runs.
		this.addParticleModifier(new AlphaParticleModifier<>(0.0f, this.getDuration(), 1.0f, 0.0f));		
	}
}
