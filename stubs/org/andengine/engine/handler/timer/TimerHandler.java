// Stand-in for AndEngine's TimerHandler: calls back once its seconds have passed; with autoReset, again and again.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mSeconds;
	private final boolean mRepeating;
	private final ITimerCallback mCallback;
	/** Seconds still to wait before the next call back. */
	private float mSecondsLeft;
	private boolean mDone;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		this(pTimerSeconds, false, pTimerCallback);
	}

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		this.mSeconds = pTimerSeconds;
		this.mRepeating = pAutoReset;
		this.mCallback = pTimerCallback;
		this.mSecondsLeft = pTimerSeconds;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsLeft -= pSecondsElapsed;
		// a repeating timer calls back once for each whole period that has passed, at most once a frame when it has none
		while (!this.mDone && this.mSecondsLeft <= 0) {
			this.mDone = !this.mRepeating;
			this.mSecondsLeft = this.mSeconds > 0 ? this.mSecondsLeft + this.mSeconds : this.mSeconds;
			this.mCallback.onTimePassed(this);
			if (this.mSeconds <= 0) {
				return;
			}
		}
	}

	@Override
	public void reset() {
		this.mSecondsLeft = this.mSeconds;
		this.mDone = false;
	}
}
