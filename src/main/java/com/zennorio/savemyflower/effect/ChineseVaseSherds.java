/*
 * Sherds debris effect built from the Chinese vase fragment texture.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.texture.AtlasMainGame;

public class ChineseVaseSherds extends Sherds {
	public ChineseVaseSherds(){
		super(AtlasMainGame.CHINESE_VASE_FRAGMENT_ID, 2.5f, 2.0f);
	}
}
