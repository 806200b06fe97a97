// Stand-in for AndEngine's ITexture: a texture; nothing is uploaded or drawn, so only a type.
package org.andengine.opengl.texture;

public interface ITexture {
}
