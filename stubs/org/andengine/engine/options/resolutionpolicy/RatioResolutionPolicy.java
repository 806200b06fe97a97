// Stand-in for AndEngine's RatioResolutionPolicy: a surface kept at a width:height ratio; nothing is drawn, so it holds nothing.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
