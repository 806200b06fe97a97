/*
 * Particle initializer that gives each new particle a random spin: it scales a random signed value
 * by a fixed factor and writes the result into the particle's physics handler as angular velocity.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.CalcUtils;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.IParticleInitializer;

public class AngularVelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {

	// ===========================================================
	// Fields
	// ===========================================================

	private final float velocityFactor;

	// ===========================================================
	// Constructors
	// ===========================================================

	public AngularVelocityParticleInitializer(final float pVelocityFactor) {
		this.velocityFactor = pVelocityFactor;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		// A random signed value lets particles spin either way; with factor 100, a draw of -0.5
		// gives -50.
		float angularVelocity = CalcUtils.nextRandomSignedFloat()*velocityFactor;
		
		// The spin is set on the physics handler rather than the entity, so it keeps acting on
		// each frame after initialization.
		pParticle.getPhysicsHandler().setAngularVelocity(angularVelocity);
	}
}
