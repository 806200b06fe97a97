// Stand-in for AndEngine's TexturePackTextureRegionLibrary: the regions of a texture pack, by their id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TextureRegion> mIdMapping = new HashMap<Integer, TextureRegion>();

	void put(final int pID, final TextureRegion pTextureRegion) {
		this.mIdMapping.put(pID, pTextureRegion);
	}

	/** The region with this id, or null. */
	public TextureRegion get(final int pID) {
		return this.mIdMapping.get(pID);
	}
}
