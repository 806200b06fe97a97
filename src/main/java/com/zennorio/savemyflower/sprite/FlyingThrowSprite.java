/*
 * Flying sprite bound to a FlyingSpritesGameScene, with a shorter constructor that loads a
 * single-frame tile texture by id.
 */
package com.zennorio.savemyflower.sprite;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FlyingThrowSprite extends FlyingSprite {

	/**
	 * Hides the inherited gameScene with the narrower scene type; both refer to the same object
	 * after construction, and each method sees the field that matches its class.
	 */
	protected FlyingSpritesGameScene gameScene;
	
	public FlyingThrowSprite(FlyingSpritesGameScene gameScene, ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(gameScene, pTextureRegion, pVertexBufferObjectManager);
		this.gameScene = gameScene;
	}
	
	public FlyingThrowSprite(FlyingSpritesGameScene gameScene, int textureId) {
		// Uses a 1 by 1 tile grid, so unlike BigSprite's 3 by 1 texture these sprites have only
		// frame 0.
		this(gameScene, AppContext.i().getGameTextures().getTiledTextureById(textureId, 1, 1), 
				AppContext.i().getVertexBufferObjectManager());
	}
	
}
