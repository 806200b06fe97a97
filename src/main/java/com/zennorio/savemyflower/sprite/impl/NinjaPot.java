/*
 * Describes a thrown pot sprite built from its atlas id that yells on throw and on hit. It sets no
 * flags and does not override the explosion effect name.
 */
package com.zennorio.savemyflower.sprite.impl;

import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.FlyingThrowSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class NinjaPot extends FlyingThrowSprite implements Audible {

	public NinjaPot(FlyingSpritesGameScene context) {
		super(context, AtlasMainGame.NINJA_POT_ID);
	}

	@Override
	public String getOnHitSound() {
		return "RAT_YELL";
	}
	
	@Override
	public String getOnThrowSound() {
		return "KUNGFU_YELL";
	}

}
