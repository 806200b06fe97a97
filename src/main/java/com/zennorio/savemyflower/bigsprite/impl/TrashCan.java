/*
 * Defines the trash can big sprite with its own large texture. It reuses the barrel's two random
 * hit sounds, fixed ground sound and BarrelSherds final effect, so changing the barrel's sounds or
 * debris does not change these.
 */
package com.zennorio.savemyflower.bigsprite.impl;

import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.effect.BarrelSherds;
import com.zennorio.savemyflower.game.BigSpriteGameScene;
import com.zennorio.savemyflower.sprite.BigSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class TrashCan extends BigSprite implements Audible {

	public TrashCan(BigSpriteGameScene bigSpriteGameLayer) {
		super(bigSpriteGameLayer, AtlasMainGame.TRASHCAN_BIG_ID);
	}

	@Override
	public String getOnHitSound() {
		String[] barrelHitSounds = { "BARREL1", "BARREL2" };
		return CalcUtils.nextRandomOneOfItems(barrelHitSounds);
	}

	@Override
	public String getGroundCollisionSound() {
		return "BARREL2";
	}

	@Override
	public String getFinalExplosionClassName() {
		return BarrelSherds.class.getName();
	}
}
