// Stand-in for AndEngine's TextureOptions: how a texture is filtered; only BILINEAR, and it changes nothing here.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
