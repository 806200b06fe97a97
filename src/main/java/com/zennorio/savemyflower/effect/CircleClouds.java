/*
 * Quick white cloud ring lasting half a second. Particles start on a circle of radius 30 and are
 * pushed outward from the explosion's position. They scale randomly, spin fast, and fade from
 * fully opaque to invisible over the whole duration.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;

public class CircleClouds extends ParticleExplosion {
	@SuppressWarnings("boxing")
	public CircleClouds() {
		// The particle cap is twice the ParticleExplosion_MAX_SHERDS setting.
		super(0, 0, new CircleOutlineParticleEmitter(0, 0, 30), 500, 500, AppContext.i().settings().getInt("ParticleExplosion_MAX_SHERDS")*2, AppContext.i().getGameTextures().getTextureById(AtlasMainGame.CLOUD_WHITE_ID), AppContext.i().getVertexBufferObjectManager());
		// Set before the fade modifier so it reads 0.5 rather than the default duration.
		this.setDuration(0.5f);
		this.addParticleInitializer(new CircleOutlineVelocityParticleInitializer<>(this, 10, 10));		
		this.addParticleInitializer(new ScaleParticleInitializer<>(0.8f, 1.5f));
		this.addParticleInitializer(new AngularVelocityParticleInitializer<>(1000.0f));
		this.addParticleModifier(new AlphaParticleModifier<>(0.0f, this.getDuration(), 1.0f, 0.0f));
	}

}
