/*
 * Static helpers that read a sprite's scale as scaled width over width, and set its scale with the
 * scale center pinned at (0, 0).
 */
package com.zennorio.savemyflower;

import org.andengine.entity.sprite.Sprite;

public class SpriteManager {

	public static float getScale(Sprite sprite) {
		return sprite.getWidthScaled() / sprite.getWidth();
	}
	
	public static void scaleByTopLeftCorner(Sprite sprite, float scale) {
		sprite.setScaleCenter(0, 0);
		sprite.setScale(scale);
	}
}
