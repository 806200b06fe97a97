// Stand-in for AndEngine's EaseQuadIn: progress as the square of the time (slow start).
package org.andengine.util.modifier.ease;

public class EaseQuadIn implements IEaseFunction {
	private static final EaseQuadIn INSTANCE = new EaseQuadIn();

	private EaseQuadIn() {
	}

	public static EaseQuadIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = (pDuration <= 0) ? 1 : Math.min(1, pSecondsElapsed / pDuration);
		return p * p;
	}
}
