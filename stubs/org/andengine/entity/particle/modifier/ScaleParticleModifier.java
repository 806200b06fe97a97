// Stand-in for AndEngine's ScaleParticleModifier: scales a particle from/to (per axis) over a span of its age.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class ScaleParticleModifier<T extends IEntity> extends BaseSingleValueSpanParticleModifier<T> {
	private final float mFromScaleY;
	private final float mToScaleY;

	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
		this(pFromTime, pToTime, pFromScale, pToScale, pFromScale, pToScale);
	}

	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScaleX, final float pToScaleX, final float pFromScaleY, final float pToScaleY) {
		super(pFromTime, pToTime, pFromScaleX, pToScaleX);
		this.mFromScaleY = pFromScaleY;
		this.mToScaleY = pToScaleY;
	}

	@Override
	protected void onSetValue(final Particle<T> pParticle, final float pPercentageDone, final float pScaleX) {
		((Entity) pParticle.getEntity()).setScale(pScaleX, this.mFromScaleY + pPercentageDone * (this.mToScaleY - this.mFromScaleY));
	}
}
