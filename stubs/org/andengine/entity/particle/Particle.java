// Stand-in for AndEngine's Particle: one entity of a particle system, with its physics and its age.
package org.andengine.entity.particle;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.IEntity;

public class Particle<T extends IEntity> {
	private final T mEntity;
	private final PhysicsHandler mPhysicsHandler;
	private float mLifeTime;
	private float mPreviousLifeTime;

	Particle(final T pEntity) {
		this.mEntity = pEntity;
		this.mPhysicsHandler = new PhysicsHandler(pEntity);
	}

	public T getEntity() {
		return this.mEntity;
	}

	public PhysicsHandler getPhysicsHandler() {
		return this.mPhysicsHandler;
	}

	/** The particle's age in seconds. */
	public float getLifeTime() {
		return this.mLifeTime;
	}

	/** The particle's age before its last update (the span modifiers use it to finish a span they crossed). */
	public float getPreviousLifeTime() {
		return this.mPreviousLifeTime;
	}

	void onUpdate(final float pSecondsElapsed) {
		this.mPreviousLifeTime = this.mLifeTime;
		this.mLifeTime += pSecondsElapsed;
		this.mEntity.onUpdate(pSecondsElapsed);
		this.mPhysicsHandler.onUpdate(pSecondsElapsed);
	}
}
