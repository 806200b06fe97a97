/*
 * Sherds burst using the melon piece texture and the default factors of 2 and 1.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.texture.AtlasMainGame;

public class SherdsMelon extends Sherds {
	public SherdsMelon() {
		super(AtlasMainGame.MELON_PIECE_ID, 2.0f, 1.0f);
	}
}
