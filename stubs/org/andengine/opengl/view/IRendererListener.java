// Stand-in for AndEngine's IRendererListener: the one told about the render surface; nothing is rendered here, so only a type.
package org.andengine.opengl.view;

public interface IRendererListener {
}
