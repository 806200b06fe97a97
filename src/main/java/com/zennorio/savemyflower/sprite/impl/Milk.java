/*
 * Describes a breakable milk sprite built from its atlas id. It shares the inherited glass sound
 * and uses the Sherds effect.
 */
package com.zennorio.savemyflower.sprite.impl;

import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.effect.Sherds;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.FlyingThrowSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class Milk extends FlyingThrowSprite implements Audible {

	public Milk(FlyingSpritesGameScene context) {
		super(context, AtlasMainGame.MILK_ID);
		isBreakable = true;
	}

	@Override
	public String getOnHitSound() {
		// Returns the same inherited glass sound name that Beer and PickleBottle use.
		return getSmashingGlassSoundName();
	}

	@Override
	public String getExplosionClassName() {
		return Sherds.class.getName();
	}

}
