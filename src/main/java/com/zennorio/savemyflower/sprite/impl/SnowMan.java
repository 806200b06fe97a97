/*
 * Describes a breakable snow man sprite that skips flower collision and is not a destructor. Each
 * hit runs the base handling, then starts the scene's snow man show, and it plays the star sound.
 */
package com.zennorio.savemyflower.sprite.impl;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.FlyingThrowSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class SnowMan extends FlyingThrowSprite implements Audible {

	public SnowMan(FlyingSpritesGameScene context) {
		super(context, AppContext.i().getGameTextures().getTiledTextureById(AtlasMainGame.SNOWMAN_ID, 1, 1),
				AppContext.i().getVertexBufferObjectManager());
		isBreakable = true;
		hasToCollideWithFlower = false;
		isDestructor = false;
	}
	
	@Override
	public void onHit(float remainingLifeNormalized) {
		super.onHit(remainingLifeNormalized);
		gameScene.activateSnowManShow();
	}

	@Override
	public String getOnHitSound() {
		return "SHOW_STAR";
	}

	@Override
	public String getExplosionClassName() {
		// Returns null, so this sprite names no explosion class, unlike the gold fish that shares
		// the same show pattern.
		return null;
	}

}
