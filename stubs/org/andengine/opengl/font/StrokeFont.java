// Stand-in for AndEngine's StrokeFont: a Font drawn with an outline; it measures text as a Font does.
package org.andengine.opengl.font;

public class StrokeFont extends Font {
	StrokeFont(final float pSize) {
		super(pSize);
	}
}
