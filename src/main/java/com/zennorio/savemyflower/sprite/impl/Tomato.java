/*
 * Describes a breakable tomato sprite with a random scale and a smash sound. It names two effects
 * by class: TomatoStain as the main explosion and TomatoDrops as the secondary one.
 */
package com.zennorio.savemyflower.sprite.impl;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.effect.TomatoDrops;
import com.zennorio.savemyflower.effect.TomatoStain;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.FlyingThrowSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class Tomato extends FlyingThrowSprite implements Audible {

	public Tomato(FlyingSpritesGameScene context) {
		super(context, AppContext.i().getGameTextures().getTiledTextureById(AtlasMainGame.TOMATO_ID, 1, 1),
				AppContext.i().getVertexBufferObjectManager());
		isBreakable = true;
		// Scale is drawn between 1.2 and 1.5 for each new instance, a narrower range than the ice
		// cream's 1.25 to 1.75.
		setScale(CalcUtils.nextRandomFloatInRange(1.2f, 1.5f));
	}

	@Override
	public String getOnHitSound() {
		return "TOMATO_SMASH";
	}

	@Override
	public String getExplosionClassName() {
		return TomatoStain.class.getName();
	}
	
	@Override
	public String getSecondaryExplosionClassName() {
		// Returns the only secondary effect override among these sprites, which adds drops
		// alongside the main stain.
		return TomatoDrops.class.getName();
	}

}
