/*
 * Particle initializer that sends particles away from their explosion's centre. Each particle's
 * velocity is its offset from the ParticleExplosion's position, multiplied per axis by a random
 * factor, so a ring of particles spreads outward and farther particles move faster.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.CalcUtils;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.sprite.Sprite;

public class CircleOutlineVelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {

	// ===========================================================
	// Fields
	// ===========================================================

	private float xVelocityFactor;
	private float yVelocityFactor;
	/**
	 * Gives the centre point; the initializer must be built with the explosion it is added to.
	 */
	private ParticleExplosion particleExplosion;

	// ===========================================================
	// Constructors
	// ===========================================================
	
	public CircleOutlineVelocityParticleInitializer(final ParticleExplosion particleExplosion, final float pXVelocityFactor, final float pYVelocityFactor) {
		this.xVelocityFactor = pXVelocityFactor;
		this.yVelocityFactor = pYVelocityFactor;
		this.particleExplosion = particleExplosion;
	}
	
	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		
		// Assumes the particle's entity is a Sprite; any other entity type fails this cast with a
		// ClassCastException.
		Sprite sprite = (Sprite)pParticle.getEntity();
		// Each factor is half the configured value plus a random part drawn for the range 0 to
		// half; with factor 8 that is 4 plus a value drawn for 0 to 4.
		final float velocityX = this.xVelocityFactor/2.0f + CalcUtils.nextRandomFloatInRange(0, this.xVelocityFactor/2.0f);
		final float velocityY = this.yVelocityFactor/2.0f + CalcUtils.nextRandomFloatInRange(0, this.yVelocityFactor/2.0f);
		// A particle 30 units right of centre with velocityX 6 gets an x velocity of 180; a
		// particle at the centre does not move.
		pParticle.getPhysicsHandler().setVelocity(
				(sprite.getX() - this.particleExplosion.getX())*velocityX, 
				(sprite.getY() - this.particleExplosion.getY())*velocityY
				);
	}

}
