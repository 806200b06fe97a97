/*
 * Flash effect with the triple-flash texture, passing 1.5 and one third (0.5 / 1.5) as arguments.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.texture.AtlasMainGame;

public class TripleFlash extends Flash {

	public TripleFlash() {
		super(AtlasMainGame.TRIPLE_FLASH_ID, 1.5f, 0.5f / 1.5f);
	}
	
}
