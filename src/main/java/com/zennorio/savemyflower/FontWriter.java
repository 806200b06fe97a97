/*
 * Centres a Text on centerX; the width is read after setText, so it measures the new string.
 */
package com.zennorio.savemyflower;

import org.andengine.entity.text.Text;

public class FontWriter {
	public static void writeCenteredText(Text textObject, String text, float centerX, float y) {
		textObject.setText(text);
		float textW = textObject.getWidth();
		float textX = centerX - (textW / 2);
		textObject.setPosition(textX , y);
	}
}
