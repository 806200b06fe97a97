// Stand-in for AndEngine's TexturePack: the regions of a TexturePacker sheet (its texture is never uploaded, as nothing is drawn).
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

public class TexturePack {
	private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

	TexturePack(final TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
		this.mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
	}

	/** Nothing is drawn, so there is nothing to upload. */
	public void loadTexture() {
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return this.mTexturePackTextureRegionLibrary;
	}
}
