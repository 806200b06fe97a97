/*
 * Describes a thrown bird sprite that is marked as a friend, skips flower collision and plays a
 * two-frame animation. It has its own throw and hit sounds and names Feathers as its effect.
 */
package com.zennorio.savemyflower.sprite.impl;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.effect.Feathers;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.FlyingThrowSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class Bird extends FlyingThrowSprite implements Audible {

	public Bird(FlyingSpritesGameScene context) {
		// Tiled 2 by 1, unlike the 1 by 1 tiling of most objects here, so there are frames for the
		// animate call below to cycle.
		super(context, AppContext.i().getGameTextures().getTiledTextureById(AtlasMainGame.BIRD_ID, 2, 1),
				AppContext.i().getVertexBufferObjectManager());
		isFriend = true;
		hasToCollideWithFlower = false;
		animate(10);
	}

	@Override
	public String getOnThrowSound() {
		return "CHICK";
	}

	@Override
	public String getOnHitSound() {
		return "BIRD_CROW";
	}

	@Override
	public String getExplosionClassName() {
		return Feathers.class.getName();
	}
	
	@Override
	public float getAngularVelocity() {
		// Draws a new random spin on each call, 0.2 times a signed random float, so the sign can
		// change between calls; a draw of -0.5 gives -0.1.
		return 0.2f * CalcUtils.nextRandomSignedFloat();
	}

}
