/*
 * Sherds burst using the beer shard texture and the default factors of 2 and 1.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.texture.AtlasMainGame;

public class SherdsBeer extends Sherds {
	public SherdsBeer() {
		super(AtlasMainGame.SHERD_BEER_ID, 2.0f, 1.0f);
	}
}
