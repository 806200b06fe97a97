// Stand-in for AndEngine's Text: a line (or wrapped lines) of text; its size follows the text and font at once.
package org.andengine.entity.text;

import java.util.ArrayList;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	protected final IFont mFont;
	protected final TextOptions mTextOptions;
	protected CharSequence mText;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), null, pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pCharactersMaximum, null, pVertexBufferObjectManager);
	}

	/**
	 * AndEngine throws an OutOfCharactersException once set text outgrows the character maximum,
	 * but this stub ignores the maximum and never throws.
	 */
	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mTextOptions = pTextOptions;
		this.setText(pText);
	}

	/** Splits the text into lines (wrapping words if asked) and sizes the shape: width = widest line (the wrap width when wrapping), height = lines * line height. */
	public void setText(final CharSequence pText) {
		this.mText = pText;
		final boolean wrap = this.mTextOptions != null && this.mTextOptions.mAutoWrap == AutoWrap.WORDS;
		final ArrayList<String> lines = new ArrayList<String>();
		for(final String paragraph : pText.toString().split("\n", -1)) {
			if(wrap) {
				this.wrapWords(paragraph, this.mTextOptions.mAutoWrapWidth, lines);
			} else {
				lines.add(paragraph);
			}
		}
		float widest = 0;
		for(final String line : lines) {
			widest = Math.max(widest, this.mFont.getTextWidth(line));
		}
		this.setSize(wrap ? this.mTextOptions.mAutoWrapWidth : widest, lines.size() * this.mFont.getLineHeight());
	}

	private void wrapWords(final String pParagraph, final float pWrapWidth, final ArrayList<String> pLines) {
		StringBuilder line = null;
		for(final String word : pParagraph.split(" ")) {
			if(word.length() == 0) {
				continue;
			}
			if(line == null) {
				line = new StringBuilder(word);
			} else if(this.mFont.getTextWidth(line + " " + word) <= pWrapWidth) {
				line.append(' ').append(word);
			} else {
				pLines.add(line.toString());
				line = new StringBuilder(word);
			}
		}
		pLines.add((line == null) ? "" : line.toString());
	}
}
