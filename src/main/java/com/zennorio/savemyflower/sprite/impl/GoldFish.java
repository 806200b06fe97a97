/*
 * Describes a breakable gold fish sprite that skips flower collision and is not a destructor.
 * After the inherited hit handling it asks the scene to start its gold fish show, and it plays a
 * star sound with a GoldStars effect.
 */
package com.zennorio.savemyflower.sprite.impl;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.effect.GoldStars;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.FlyingThrowSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class GoldFish extends FlyingThrowSprite implements Audible {

	public GoldFish(FlyingSpritesGameScene context) {
		super(context, AppContext.i().getGameTextures().getTiledTextureById(AtlasMainGame.GOLD_FISH_ID, 1, 1),
				AppContext.i().getVertexBufferObjectManager());
		isBreakable = true;
		hasToCollideWithFlower = false;
		isDestructor = false;
	}
	
	@Override
	public void onHit(float remainingLifeNormalized) {
		// The base hit logic runs first and the scene show second, and that order holds on every
		// hit.
		super.onHit(remainingLifeNormalized);
		gameScene.activateGoldFishShow();
	}

	@Override
	public String getOnHitSound() {
		return "SHOW_STAR";
	}

	@Override
	public String getExplosionClassName() {
		return GoldStars.class.getName();
	}

}
