/*
 * Describes a thrown purple tin sprite that differs from the tin can only in its texture id. It
 * keeps the base flags and returns null as its hit sound.
 */
package com.zennorio.savemyflower.sprite.impl;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.FlyingThrowSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class TinPurple extends FlyingThrowSprite implements Audible {

	public TinPurple(FlyingSpritesGameScene context) {
		super(context, AppContext.i().getGameTextures().getTiledTextureById(AtlasMainGame.TIN_PURPLE_ID, 1, 1),
				AppContext.i().getVertexBufferObjectManager());
	}

	@Override
	public String getOnHitSound() {
		return null;
	}

}
