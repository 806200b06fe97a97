// Stand-in for AndEngine's AccelerationParticleInitializer: gives a new particle an acceleration (px/s each second), fixed (x, y) or random in [minX, maxX] x [minY, maxY].
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class AccelerationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mMinAccelerationX;
	private final float mMaxAccelerationX;
	private final float mMinAccelerationY;
	private final float mMaxAccelerationY;

	public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
		this(pAccelerationX, pAccelerationX, pAccelerationY, pAccelerationY);
	}

	public AccelerationParticleInitializer(final float pMinAccelerationX, final float pMaxAccelerationX, final float pMinAccelerationY, final float pMaxAccelerationY) {
		this.mMinAccelerationX = pMinAccelerationX;
		this.mMaxAccelerationX = pMaxAccelerationX;
		this.mMinAccelerationY = pMinAccelerationY;
		this.mMaxAccelerationY = pMaxAccelerationY;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		// Overwrites the particle's acceleration, unlike AndEngine, which adds these values to
		// whatever acceleration the particle already has.
		pParticle.getPhysicsHandler().setAcceleration(
				this.mMinAccelerationX + (float) Math.random() * (this.mMaxAccelerationX - this.mMinAccelerationX),
				this.mMinAccelerationY + (float) Math.random() * (this.mMaxAccelerationY - this.mMinAccelerationY));
	}
}
