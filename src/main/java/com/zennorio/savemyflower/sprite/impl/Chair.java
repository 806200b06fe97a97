/*
 * Describes a breakable thrown chair sprite with a single-tile texture, a wood hit sound and an
 * explosion effect named by the ChairSticks class.
 */
package com.zennorio.savemyflower.sprite.impl;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.effect.ChairSticks;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.FlyingThrowSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class Chair extends FlyingThrowSprite implements Audible {

	public Chair(FlyingSpritesGameScene context) {
		super(context, AppContext.i().getGameTextures().getTiledTextureById(AtlasMainGame.CHAIR_ID, 1, 1),
				AppContext.i().getVertexBufferObjectManager());
		// Assigned after the super constructor returns, so this value wins over anything set
		// during base construction.
		isBreakable = true;
	}

	@Override
	public String getOnHitSound() {
		return "WOOD";
	}

	@Override
	public String getExplosionClassName() {
		return ChairSticks.class.getName();
	}

}
