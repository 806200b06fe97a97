package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.texture.AtlasMainGame;

public class DoubleFlash extends Flash {

	public DoubleFlash() {
		// Flash with the double-flash texture, resize 1.2, lasting 1/3 s.
		super(AtlasMainGame.DOUBLE_FLASH_ID, 1.2f, 1.0f/3.0f);
	}
}
