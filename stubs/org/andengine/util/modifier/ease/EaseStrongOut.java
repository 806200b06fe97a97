// Stand-in for AndEngine's EaseStrongOut: quintic ease out, 1 - (1 - p)^5 (fast start).
package org.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction {
	private static final EaseStrongOut INSTANCE = new EaseStrongOut();

	private EaseStrongOut() {
	}

	public static EaseStrongOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		// Unlike AndEngine, which divides without a check, this caps progress at 1 and gives 1 for
		// a duration of zero or less.
		final float p = (pDuration <= 0) ? 1 : Math.min(1, pSecondsElapsed / pDuration);
		final float q = 1 - p;
		return 1 - q * q * q * q * q;
	}
}
