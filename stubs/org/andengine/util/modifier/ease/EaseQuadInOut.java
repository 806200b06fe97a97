// Stand-in for AndEngine's EaseQuadInOut: quadratic ease in over the first half, ease out over the second.
package org.andengine.util.modifier.ease;

public class EaseQuadInOut implements IEaseFunction {
	private static final EaseQuadInOut INSTANCE = new EaseQuadInOut();

	private EaseQuadInOut() {
	}

	public static EaseQuadInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = (pDuration <= 0) ? 1 : Math.min(1, pSecondsElapsed / pDuration);
		if(p < 0.5f) {
			return 2 * p * p;
		}
		final float q = 1 - p;
		return 1 - 2 * q * q;
	}
}
