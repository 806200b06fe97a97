// Stand-in for AndEngine's TiledTextureRegion: a rectangle of a texture split into columns x rows equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final float mTileWidth;
	private final float mTileHeight;
	private final int mTileCount;

	private TiledTextureRegion(final float pTileWidth, final float pTileHeight, final int pTileCount) {
		this.mTileWidth = pTileWidth;
		this.mTileHeight = pTileHeight;
		this.mTileCount = pTileCount;
	}

	public static TiledTextureRegion create(final ITexture pTexture, final int pTextureX, final int pTextureY, final int pTextureWidth, final int pTextureHeight, final int pTileColumns, final int pTileRows) {
		return new TiledTextureRegion((float) pTextureWidth / pTileColumns, (float) pTextureHeight / pTileRows, pTileColumns * pTileRows);
	}

	/** The width of one tile. */
	@Override
	public float getWidth() {
		return this.mTileWidth;
	}

	/** The height of one tile. */
	@Override
	public float getHeight() {
		return this.mTileHeight;
	}

	@Override
	public int getTileCount() {
		return this.mTileCount;
	}
}
