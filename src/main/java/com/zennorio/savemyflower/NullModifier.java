/*
 * An entity modifier that runs from 0 to 0 and changes nothing, so it only lets its duration pass,
 * for example as a pause inside a modifier sequence.
 */
package com.zennorio.savemyflower;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.SingleValueSpanEntityModifier;

public class NullModifier extends SingleValueSpanEntityModifier  {

	public NullModifier(float pDuration) {
		super(pDuration, 0, 0);
	}
	/**
	 * Used by deepCopy to clone the duration.
	 */
	protected NullModifier(NullModifier pNullModifier) {
		super(pNullModifier);
	}
	
	@Override
	public NullModifier deepCopy() {
		return new NullModifier(this);
	}
	@Override
	protected void onSetInitialValue(final IEntity pEntity, final float pValue) {
	}
	@Override
	protected void onSetValue(IEntity pEntity, float pPercentageDone,float pValue) {
	}
}
