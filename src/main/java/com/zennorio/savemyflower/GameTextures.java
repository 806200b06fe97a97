/*
 * Fetches texture regions from the main game atlas through the TextureLoader stored in AppContext
 * and caches three of them. The loader is captured when the object is built, so AppContext needs a
 * loader first, and initialize must wait until the main atlas is loaded.
 */
package com.zennorio.savemyflower;

import com.zennorio.savemyflower.texture.AtlasMainGame;
import com.zennorio.savemyflower.texture.TextureLoader;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class GameTextures
{	
	private final int atlasId = TextureLoader.ATLAS_MAINGAME_ID;
	private final TextureLoader loader = AppContext.i().getTextureLoader();
	
	public ITextureRegion featherTexture;
	public ITextureRegion lifeOnTexture;
	public ITextureRegion lifeOffTexture;

	// texture ids within the main game atlas
	public void initialize() {
		this.featherTexture = getTextureById(AtlasMainGame.FEATHER_ID);
		this.lifeOnTexture = getTextureById(AtlasMainGame.LIFE_ON_ID);
		this.lifeOffTexture = getTextureById(AtlasMainGame.LIFE_OFF_ID);
	}

	public ITextureRegion getTextureById(int textureId) {
		return this.loader.getTexture(this.atlasId, textureId);
	}
	
	/**
	 * The columns and rows split the region into tiles for animated sprites.
	 */
	public ITiledTextureRegion getTiledTextureById(int textureId, int columns, int rows) {
		return this.loader.getTiledTexture(this.atlasId, textureId, columns, rows);
	}	
}
