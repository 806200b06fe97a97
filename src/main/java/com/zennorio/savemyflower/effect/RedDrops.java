/*
 * Drops effect built from the red drop texture, with 2.0 as its second argument.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.texture.AtlasMainGame;

public class RedDrops extends Drops {
	public RedDrops() {
		super(AtlasMainGame.RED_DROP_ID, 2.0f);
	}
}
