// Stand-in for AndEngine's DurationEntityModifier: a modifier that runs for a fixed number of seconds.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class DurationEntityModifier implements IEntityModifier {
	protected final float mDuration;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	public DurationEntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	/** Called on the first update, before onManagedUpdate. */
	protected abstract void onManagedInitialize(final IEntity pEntity);

	/** Called on each update, after getSecondsElapsed() has moved on. */
	protected abstract void onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity);

	/**
	 * Never notifies any modifier listeners when the run starts or finishes, unlike AndEngine's
	 * duration modifiers, which call their listeners at both points.
	 */
	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if(this.mFinished) {
			return 0;
		}
		if(!this.mStarted) {
			this.mStarted = true;
			this.onManagedInitialize(pEntity);
		}
		final float remaining = this.mDuration - this.mSecondsElapsed;
		final float used;
		if(pSecondsElapsed >= remaining) {
			used = Math.max(0, remaining);
			this.mSecondsElapsed = this.mDuration;
			this.mFinished = true;
		} else {
			used = pSecondsElapsed;
			this.mSecondsElapsed += pSecondsElapsed;
		}
		this.onManagedUpdate(used, pEntity);
		return used;
	}

	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}
}
