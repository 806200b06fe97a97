// Stand-in for AndEngine's Text: a line (or wrapped lines) of text; its size follows the text and font at once.
package org.andengine.entity.text;

import java.util.ArrayList;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	protected final IFont mFont;
	protected final int mCharactersMaximum;
	protected final TextOptions mTextOptions;
	protected CharSequence mText;
	private final ArrayList<CharSequence> mLines = new ArrayList<CharSequence>();

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), new TextOptions(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pCharactersMaximum, new TextOptions(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.mTextOptions = (pTextOptions == null) ? new TextOptions() : pTextOptions;
		this.layOut(pText);
	}

	public IFont getFont() {
		return this.mFont;
	}

	public int getCharactersMaximum() {
		return this.mCharactersMaximum;
	}

	public TextOptions getTextOptions() {
		return this.mTextOptions;
	}

	public CharSequence getText() {
		return this.mText;
	}

	public ArrayList<CharSequence> getLines() {
		return this.mLines;
	}

	public void setText(final CharSequence pText) {
		this.layOut(pText);
	}

	/** Splits the text into lines (wrapping words if asked) and sizes the shape: width = widest line (the wrap width when wrapping), height = lines * line height. */
	private void layOut(final CharSequence pText) {
		this.mText = pText;
		this.mLines.clear();
		final boolean wrap = this.mTextOptions.mAutoWrap == AutoWrap.WORDS;
		final String[] paragraphs = pText.toString().split("\n", -1);
		for(final String paragraph : paragraphs) {
			if(wrap) {
				this.wrapWords(paragraph, this.mTextOptions.mAutoWrapWidth);
			} else {
				this.mLines.add(paragraph);
			}
		}
		float widest = 0;
		for(final CharSequence line : this.mLines) {
			widest = Math.max(widest, this.mFont.getTextWidth(line));
		}
		final float width = wrap ? this.mTextOptions.mAutoWrapWidth : widest;
		this.setSize(width, this.mLines.size() * this.mFont.getLineHeight());
	}

	private void wrapWords(final String pParagraph, final float pWrapWidth) {
		final String[] words = pParagraph.split(" ");
		StringBuilder line = null;
		for(final String word : words) {
			if(word.length() == 0) {
				continue;
			}
			if(line == null) {
				line = new StringBuilder(word);
			} else if(this.mFont.getTextWidth(line + " " + word) <= pWrapWidth) {
				line.append(' ').append(word);
			} else {
				this.mLines.add(line.toString());
				line = new StringBuilder(word);
			}
		}
		this.mLines.add((line == null) ? "" : line.toString());
	}
}
