/*
 * Describes a thrown pot sprite that keeps the base flags and picks one of two hit sound names at
 * random.
 */
package com.zennorio.savemyflower.sprite.impl;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.FlyingThrowSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class Pot extends FlyingThrowSprite implements Audible {

	public Pot(FlyingSpritesGameScene context) {
		super(context, AppContext.i().getGameTextures().getTiledTextureById(AtlasMainGame.POT_ID, 1, 1),
				AppContext.i().getVertexBufferObjectManager());
	}

	@Override
	public String getOnHitSound() {
		// Flips a fresh coin on each call, so repeated hits can land on either name in any order.
		return CalcUtils.nextRandomBoolean() ? "HRNEC_POT" : "HRNEC_POT2";
	}

}
