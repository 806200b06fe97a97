// Stand-in for AndEngine's VertexBufferObjectManager: the manager of vertex buffers; opaque here, as nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
