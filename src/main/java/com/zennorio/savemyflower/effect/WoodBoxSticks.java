/*
 * Wood pieces thrown faster and larger: a velocity factor of 2.5 and a scale factor of 2 give
 * sizes from 1 to 5.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.texture.AtlasMainGame;

public class WoodBoxSticks extends Sherds {
	public WoodBoxSticks() {
		super(AtlasMainGame.WOOD_PIECE_ID, 2.5f, 2.0f);
	}
}
