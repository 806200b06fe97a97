/*
 * Describes a thrown dynamite sprite that is breakable, skips flower collision and is flagged as a
 * destructor. It animates over four tiles, plays a fuse sound on throw and an explosion sound on
 * hit, and names DynamiteExplosion as its effect.
 */
package com.zennorio.savemyflower.sprite.impl;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.effect.DynamiteExplosion;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.FlyingThrowSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class Dynamite extends FlyingThrowSprite implements Audible {

	public Dynamite(FlyingSpritesGameScene context) {
		super(context, AppContext.i().getGameTextures().getTiledTextureById(AtlasMainGame.DYNAMITE_ID, 4, 1),
				AppContext.i().getVertexBufferObjectManager());
		isBreakable = true;
		hasToCollideWithFlower = false;
		isDestructor = true;
		// Starts cycling the four tiles from construction on.
		animate(50);
	}

	@Override
	public String getOnHitSound() {
		return "DYNAMITE_EXPLOSION";
	}

	@Override
	public String getOnThrowSound() {
		return "DYNAMITE_FUSE";
	}

	@Override
	public String getExplosionClassName() {
		return DynamiteExplosion.class.getName();
	}

}
