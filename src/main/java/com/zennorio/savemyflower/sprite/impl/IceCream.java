/*
 * Describes a breakable ice cream sprite that gets a random colour texture and a random scale for
 * each instance. It smashes with the tomato sound and leaves an IceCreamStain effect.
 */
package com.zennorio.savemyflower.sprite.impl;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.effect.IceCreamStain;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.FlyingThrowSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class IceCream extends FlyingThrowSprite implements Audible {

	/**
	 * Holds the four candidate texture ids; the constructor draws one through CalcUtils, so each
	 * new instance may differ in colour.
	 */
	private static Integer[] textureIds = new Integer[] { AtlasMainGame.ICECREAM_BLUE_ID, AtlasMainGame.ICECREAM_GREEN_ID, AtlasMainGame.ICECREAM_RED_ID, AtlasMainGame.ICECREAM_YELLOW_ID };

	public IceCream(FlyingSpritesGameScene context) {
		super(context, AppContext.i().getGameTextures()
				.getTiledTextureById(CalcUtils.nextRandomOneOfItems(textureIds), 1, 1),
				AppContext.i().getVertexBufferObjectManager());
		isBreakable = true;
		// Scale is drawn between 1.25 and 1.75; a draw of 1.5 makes the sprite half again its
		// texture size.
		setScale(CalcUtils.nextRandomFloatInRange(1.25f, 1.75f));
	}

	@Override
	public String getOnHitSound() {
		return "TOMATO_SMASH";
	}

	@Override
	public String getExplosionClassName() {
		return IceCreamStain.class.getName();
	}

}
