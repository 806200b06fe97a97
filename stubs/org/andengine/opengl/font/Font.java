// Stand-in for AndEngine's Font: a font of a given size that measures text plainly (each char 0.6 x size wide, lines size high).
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
	private static final float LETTER_WIDTH_FACTOR = 0.6f;

	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final float mSize;
	private final boolean mAntiAlias;
	private final int mColor;

	public Font(final FontManager pFontManager, final ITexture pTexture, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mFontManager = pFontManager;
		this.mTexture = pTexture;
		this.mSize = pSize;
		this.mAntiAlias = pAntiAlias;
		this.mColor = pColor;
	}

	@Override
	public void load() {
		this.mTexture.load();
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
