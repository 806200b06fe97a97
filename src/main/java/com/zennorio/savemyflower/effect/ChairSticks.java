/*
 * Drops debris using the chair piece texture at velocity factor 1.0.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.texture.AtlasMainGame;

public class ChairSticks extends Drops {
	public ChairSticks(){
		super(AtlasMainGame.CHAIR_PIECE_ID, 1.0f);
	}
}
