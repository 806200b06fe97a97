// Stand-in for AndEngine's TextureManager: the texture manager; opaque here, as nothing is drawn.
package org.andengine.opengl.texture;

public class TextureManager {
}
