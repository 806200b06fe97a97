package com.zennorio.savemyflower.sprite.impl;

import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.effect.Sherds;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.FlyingThrowSprite;

public class Milk extends FlyingThrowSprite implements Audible {

	public Milk(FlyingSpritesGameScene context) {
		super(context, 60);
		isBreakable = true;
	}

	@Override
	public String getOnHitSound() {
		return getSmashingGlassSoundName();
	}

	@Override
	public String getExplosionClassName() {
		return Sherds.class.getName();
	}

}
