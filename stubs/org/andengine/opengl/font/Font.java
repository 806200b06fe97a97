// Stand-in for AndEngine's Font: a font of a given size that measures text plainly (each char 0.6 x size wide, lines size high).
package org.andengine.opengl.font;

public class Font implements IFont {
	private static final float LETTER_WIDTH_FACTOR = 0.6f;

	private final float mSize;

	Font(final float pSize) {
		this.mSize = pSize;
	}

	/** Nothing is drawn, so there is no glyph texture to load. */
	public void load() {
	}

	@Override
	public float getLineHeight() {
		return this.mSize;
	}

	@Override
	public float getTextWidth(final CharSequence pText) {
		return pText.length() * LETTER_WIDTH_FACTOR * this.mSize;
	}
}
