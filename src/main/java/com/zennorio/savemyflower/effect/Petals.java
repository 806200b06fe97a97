/*
 * Bursts petal sprites outward with random velocities, sizes and spin, then shrinks each one to
 * nothing over the second half of the default 1.5 s duration. The particle cap comes from the
 * ParticleExplosion_MAX_PETALS setting.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.sprite.Sprite;

public class Petals extends ParticleExplosion {
	
	public Petals() {
		
		super(0, 0, new PointParticleEmitter(0, 0), 1000.f, 1000.f, AppContext.i().settings().getInt("ParticleExplosion_MAX_PETALS"),
				AppContext.i().getGameTextures().getTextureById(AtlasMainGame.KYTI_PETAL_ID), AppContext.i().getVertexBufferObjectManager());
		
		// Particles are thrown in random directions.
		this.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-300, 300, -350, 350));
		// Particles begin in different sizes.
		this.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.5f, 1.5f));
		
		this.addParticleInitializer(new AngularVelocityParticleInitializer<Sprite>(1000.f));
		
		// Duration is still the default 1.5 here, so the shrink runs from 0.75 s to 1.5 s.
		this.addParticleModifier(new RelativeScaleParticleModifier<Sprite>(this.getDuration() / 2, this.getDuration(), 0.0f));
		
	}
	
}
