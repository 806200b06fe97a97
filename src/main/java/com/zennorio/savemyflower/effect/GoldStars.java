/*
 * Drops burst using the gold star texture at double velocity.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.texture.AtlasMainGame;

public class GoldStars extends Drops {

	public GoldStars() {
		super(AtlasMainGame.GOLD_STAR_ID, 2.0f);
	}
}
