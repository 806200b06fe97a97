// Stand-in for AndEngine's CircleOutlineParticleEmitter: emits at a random point on a circle around its center.
package org.andengine.entity.particle.emitter;

public class CircleOutlineParticleEmitter extends BaseParticleEmitter {
	private final float mRadius;

	public CircleOutlineParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		super(pCenterX, pCenterY);
		this.mRadius = pRadius;
	}

	@Override
	public void getPositionOffset(final float[] pOffset) {
		final double angle = Math.random() * 2 * Math.PI;
		pOffset[0] = this.mCenterX + (float) Math.cos(angle) * this.mRadius;
		pOffset[1] = this.mCenterY + (float) Math.sin(angle) * this.mRadius;
	}
}
