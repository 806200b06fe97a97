/*
 * Defines the wooden box big sprite, drawn with the wood box texture. Each hit plays one of two
 * wood sounds at random, ground collisions always play the deeper one, and both explosion hooks
 * name WoodBoxSticks as the debris effect.
 */
package com.zennorio.savemyflower.bigsprite.impl;

import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.effect.WoodBoxSticks;
import com.zennorio.savemyflower.game.BigSpriteGameScene;
import com.zennorio.savemyflower.sprite.BigSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class WoodBox extends BigSprite implements Audible {

	public WoodBox(final BigSpriteGameScene bigSpriteGameLayer) {
		super(bigSpriteGameLayer, AtlasMainGame.WOOD_BOX_ID);
	}

	@Override
	public String getOnHitSound() {
		String [] woodHitSounds = {
			"WOOD", "WOODDEEP"			
		};
		return CalcUtils.nextRandomOneOfItems(woodHitSounds);
	}

	@Override
	public String getGroundCollisionSound() {
		return "WOODDEEP";
	}

	@Override
	public String getFinalExplosionClassName() {
		return WoodBoxSticks.class.getName();
	}

	/**
	 * Matches the final explosion class, so a phase change and the final break both scatter wooden
	 * sticks.
	 */
	@Override
	public String onChangeAnimPhaseExplosionClassName() {
		return WoodBoxSticks.class.getName();
	}
}
