/*
 * Describes a breakable thrown beer sprite. Its texture is the single tile stored under the beer
 * id, its hit sound reuses the inherited glass sound name, and its explosion effect is named by
 * class.
 */
package com.zennorio.savemyflower.sprite.impl;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.audio.Audible;
import com.zennorio.savemyflower.effect.SherdsBeer;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.FlyingThrowSprite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class Beer extends FlyingThrowSprite implements Audible {

	public Beer(FlyingSpritesGameScene context) {
		super(context, AppContext.i().getGameTextures().getTiledTextureById(AtlasMainGame.BEER_ID, 1, 1),
				AppContext.i().getVertexBufferObjectManager());
		isBreakable = true;
	}
	
	@Override
	public String getOnHitSound() {
		// Delegates to the inherited glass sound name instead of returning a literal.
		return getSmashingGlassSoundName();
	}

	@Override
	public String getExplosionClassName() {
		return SherdsBeer.class.getName();
	}

}
