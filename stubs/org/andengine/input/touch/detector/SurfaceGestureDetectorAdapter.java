// Stand-in for AndEngine's SurfaceGestureDetectorAdapter: a scene touch listener that reports horizontal swipes.
package org.andengine.input.touch.detector;

import android.content.Context;
import android.view.MotionEvent;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class SurfaceGestureDetectorAdapter implements IOnSceneTouchListener {
	private final float mSwipeMinDistance;
	private boolean mEnabled = true;
	private boolean mTracking;
	private float mDownX;
	private float mDownY;

	public SurfaceGestureDetectorAdapter(final Context pContext, final float pSwipeMinDistance) {
		this.mSwipeMinDistance = pSwipeMinDistance;
	}

	public void setEnabled(final boolean pEnabled) {
		this.mEnabled = pEnabled;
		this.mTracking = false;
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		if (!this.mEnabled) {
			return false;
		}
		switch (pSceneTouchEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.mTracking = true;
				this.mDownX = pSceneTouchEvent.getX();
				this.mDownY = pSceneTouchEvent.getY();
				return false;
			case MotionEvent.ACTION_UP:
				if (!this.mTracking) {
					return false;
				}
				this.mTracking = false;
				final float dX = pSceneTouchEvent.getX() - this.mDownX;
				final float dY = pSceneTouchEvent.getY() - this.mDownY;
				// Only left and right swipes are reported here, judged by distance from down to
				// up; AndEngine's adapter also reports up and down swipes and taps.
				if (Math.abs(dX) > this.mSwipeMinDistance && Math.abs(dX) > Math.abs(dY)) {
					return (dX < 0) ? this.onSwipeLeft() : this.onSwipeRight();
				}
				return false;
			case MotionEvent.ACTION_CANCEL:
				this.mTracking = false;
				return false;
			default:
				return false;
		}
	}

	protected boolean onSwipeLeft() {
		return false;
	}

	protected boolean onSwipeRight() {
		return false;
	}
}
