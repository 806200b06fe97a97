/*
 * Defines the Chinese vase big sprite, drawn with the vase texture from the main game atlas. Each
 * hit picks a glass or pottery sound at random, ground collisions always play the shatter sound,
 * and both of its explosion hooks name ChineseVaseSherds.
 */
package com.zennorio.savemyflower.bigsprite.impl;

import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.effect.ChineseVaseSherds;
import com.zennorio.savemyflower.game.BigSpriteGameScene;
import com.zennorio.savemyflower.sprite.BigSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class ChineseVase extends BigSprite implements Audible {

	public ChineseVase(BigSpriteGameScene bigSpriteGameLayer) {
		super(bigSpriteGameLayer, AtlasMainGame.CHINESE_VASE_ID);
	}

	@Override
	public String getOnHitSound() {
		String [] potteryHitSounds = {
			"GLASS_PING", "POTTERY_SHATTER"
		};
		return CalcUtils.nextRandomOneOfItems(potteryHitSounds);
	}

	@Override
	public String getGroundCollisionSound() {
		return "POTTERY_SHATTER";
	}

	@Override
	public String getFinalExplosionClassName() {
		return ChineseVaseSherds.class.getName();
	}
	
	/**
	 * Returns the same effect class as getFinalExplosionClassName, so an animation phase change
	 * and the final break produce the same fragment burst.
	 */
	@Override
	public String onChangeAnimPhaseExplosionClassName() {
		return ChineseVaseSherds.class.getName();
	}
}
