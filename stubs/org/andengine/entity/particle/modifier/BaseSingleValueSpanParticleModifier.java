// Stand-in for AndEngine's BaseSingleValueSpanParticleModifier: a value going linearly from/to over a span of the particle's age.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public abstract class BaseSingleValueSpanParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	protected final float mFromTime;
	protected final float mToTime;
	protected final float mFromValue;
	protected final float mToValue;

	public BaseSingleValueSpanParticleModifier(final float pFromTime, final float pToTime, final float pFromValue, final float pToValue) {
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	/** By default the value at the start of the span. */
	protected void onSetInitialValue(final Particle<T> pParticle, final float pValue) {
		this.onSetValue(pParticle, 0, pValue);
	}

	protected abstract void onSetValue(final Particle<T> pParticle, final float pPercentageDone, final float pValue);

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		this.onSetInitialValue(pParticle, this.mFromValue);
	}

	/** Acts while the particle's last update reached into [fromTime, toTime]; the update that leaves the span sets the to-value. */
	@Override
	public void onUpdateParticle(final Particle<T> pParticle) {
		final float lifeTime = pParticle.getLifeTime();
		if(lifeTime < this.mFromTime || pParticle.getPreviousLifeTime() >= this.mToTime) {
			return;
		}
		final float duration = this.mToTime - this.mFromTime;
		final float percentageDone = (duration <= 0) ? 1 : Math.min(1, (lifeTime - this.mFromTime) / duration);
		this.onSetValue(pParticle, percentageDone, this.mFromValue + percentageDone * (this.mToValue - this.mFromValue));
	}
}
