// Stand-in for AndEngine's IFont: a font that measures the text written with it.
package org.andengine.opengl.font;

public interface IFont {
	public float getLineHeight();

	/** The width in pixels of one line of pText. */
	public float getTextWidth(final CharSequence pText);
}
