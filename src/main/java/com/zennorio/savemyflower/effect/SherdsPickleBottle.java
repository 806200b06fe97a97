/*
 * Pickle bottle shards with a velocity factor of 1.5, a slower throw than the default of 2.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.texture.AtlasMainGame;

public class SherdsPickleBottle extends Sherds {
	public SherdsPickleBottle() {
		super(AtlasMainGame.SHERD_PICKLE_BOTTLE_ID, 1.5f, 1.0f);
	}
}
