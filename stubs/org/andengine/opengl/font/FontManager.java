// Stand-in for AndEngine's FontManager: the font manager; opaque here.
package org.andengine.opengl.font;

public class FontManager {
}
