// Stand-in for AndEngine's PhysicsHandler: moves an entity by its velocity, acceleration and angular velocity.
package org.andengine.engine.handler.physics;

import org.andengine.entity.IEntity;

/**
 * Unlike AndEngine's PhysicsHandler, this one is no update handler and has no enabled switch, so
 * it moves the entity only when onUpdate is called directly.
 */
public class PhysicsHandler {
	private final IEntity mEntity;

	private float mVelocityX;
	private float mVelocityY;
	private float mAccelerationX;
	private float mAccelerationY;
	private float mAngularVelocity;

	public PhysicsHandler(final IEntity pEntity) {
		this.mEntity = pEntity;
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}

	public void setAcceleration(final float pAccelerationX, final float pAccelerationY) {
		this.mAccelerationX = pAccelerationX;
		this.mAccelerationY = pAccelerationY;
	}

	/** In degrees per second. */
	public void setAngularVelocity(final float pAngularVelocity) {
		this.mAngularVelocity = pAngularVelocity;
	}

	public void onUpdate(final float pSecondsElapsed) {
		this.mVelocityX += this.mAccelerationX * pSecondsElapsed;
		this.mVelocityY += this.mAccelerationY * pSecondsElapsed;
		if(this.mAngularVelocity != 0) {
			this.mEntity.setRotation(this.mEntity.getRotation() + this.mAngularVelocity * pSecondsElapsed);
		}
		if(this.mVelocityX != 0 || this.mVelocityY != 0) {
			this.mEntity.setPosition(this.mEntity.getX() + this.mVelocityX * pSecondsElapsed, this.mEntity.getY() + this.mVelocityY * pSecondsElapsed);
		}
	}
}
