// Stand-in for AndEngine's Sprite: a textured rectangle the size of its texture region.
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends RectangularShape {
	protected final ITextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, (pTextureRegion == null) ? 0 : pTextureRegion.getWidth(), (pTextureRegion == null) ? 0 : pTextureRegion.getHeight());
		this.mTextureRegion = pTextureRegion;
	}
}
