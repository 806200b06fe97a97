// Stand-in for AndEngine's SingleValueSpanEntityModifier: moves one value from a start to an end over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends DurationEntityModifier {
	private final float mFromValue;
	private final float mValueSpan;
	private final IEaseFunction mEaseFunction;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
		this(pDuration, pFromValue, pToValue, EaseLinear.getInstance());
	}

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEaseFunction pEaseFunction) {
		super(pDuration);
		this.mFromValue = pFromValue;
		this.mValueSpan = pToValue - pFromValue;
		this.mEaseFunction = (pEaseFunction == null) ? EaseLinear.getInstance() : pEaseFunction;
	}

	protected SingleValueSpanEntityModifier(final SingleValueSpanEntityModifier pSingleValueSpanEntityModifier) {
		super(pSingleValueSpanEntityModifier.mDuration);
		this.mFromValue = pSingleValueSpanEntityModifier.mFromValue;
		this.mValueSpan = pSingleValueSpanEntityModifier.mValueSpan;
		this.mEaseFunction = pSingleValueSpanEntityModifier.mEaseFunction;
	}

	/** By default the value at the start of the span. */
	protected void onSetInitialValue(final IEntity pEntity, final float pValue) {
		// AndEngine declares onSetInitialValue abstract; here a subclass that does not override it
		// gets onSetValue with a percentage done of 0 instead.
		this.onSetValue(pEntity, 0, pValue);
	}

	protected abstract void onSetValue(final IEntity pEntity, final float pPercentageDone, final float pValue);

	@Override
	protected void onManagedInitialize(final IEntity pEntity) {
		this.onSetInitialValue(pEntity, this.mFromValue);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		final float percentageDone = this.mEaseFunction.getPercentage(this.getSecondsElapsed(), this.mDuration);
		this.onSetValue(pEntity, percentageDone, this.mFromValue + percentageDone * this.mValueSpan);
	}
}
