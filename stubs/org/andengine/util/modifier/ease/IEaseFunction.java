// Stand-in for AndEngine's IEaseFunction: maps the time passed in a modifier to its progress.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** The progress, 0 to 1, after pSecondsElapsed of pDuration seconds. */
	public float getPercentage(final float pSecondsElapsed, final float pDuration);
}
