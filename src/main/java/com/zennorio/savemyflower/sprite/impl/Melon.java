/*
 * Describes a breakable melon sprite built from its atlas id alone, with a melon smash sound and a
 * SherdsMelon effect.
 */
package com.zennorio.savemyflower.sprite.impl;

import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.effect.SherdsMelon;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.FlyingThrowSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class Melon extends FlyingThrowSprite implements Audible {

	public Melon(FlyingSpritesGameScene context) {
		// Uses the base constructor that takes only a texture id, not the explicit tiled-texture
		// form.
		super(context, AtlasMainGame.MELON_ID);
		isBreakable = true;
	}

	@Override
	public String getOnHitSound() {
		return "MELON_SMASH";
	}

	@Override
	public String getExplosionClassName() {
		return SherdsMelon.class.getName();
	}

}
