/*
 * Sparks effect drawn with the blue star texture from the main atlas.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.texture.AtlasMainGame;

public class BlueSparks extends Sparks {

	public BlueSparks() {
		super(AtlasMainGame.STAR_BLUE_ID);
	}
}
