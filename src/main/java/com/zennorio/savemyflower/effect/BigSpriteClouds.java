/*
 * Puff of white clouds lasting 1.5 seconds. Particles start on a circle outline, are pushed
 * outward from the explosion's position, and are given random scale, rotation, opacity and spin.
 * They fade out over the last two thirds of the effect.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;

public class BigSpriteClouds extends ParticleExplosion {

	@SuppressWarnings("boxing")
	public BigSpriteClouds() {
		// Particles spawn on a circle of radius 30; the maximum particle count comes from the
		// ParticleExplosion_MAX_CLOUDS setting.
		super(0, 0, new CircleOutlineParticleEmitter(0, 0, 30), 100, 100, AppContext.i().settings().getInt("ParticleExplosion_MAX_CLOUDS"), AppContext.i().getGameTextures().getTextureById(AtlasMainGame.CLOUD_WHITE_ID), AppContext.i().getVertexBufferObjectManager());
		// Must run before the fade modifier is added, because that modifier reads getDuration.
		this.setDuration(1.5f);
		this.addParticleInitializer(new CircleOutlineVelocityParticleInitializer<>(this, 8, 5));		
		this.addParticleInitializer(new ScaleParticleInitializer<>(1.0f, 4.0f));
		this.addParticleInitializer(new RotationParticleInitializer<>(0.0f, 360.0f));
		this.addParticleInitializer(new AlphaParticleInitializer<>(0.7f, 1.0f));
		this.addParticleInitializer(new AngularVelocityParticleInitializer<>(100.0f));
		// With duration 1.5 the fade runs from 0.5 s to 1.5 s, taking alpha from 0.5 to 0.
		this.addParticleModifier(new AlphaParticleModifier<>(this.getDuration()/3.0f, this.getDuration(), 0.5f, 0.0f));
	}

}
