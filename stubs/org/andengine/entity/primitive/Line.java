// Stand-in for AndEngine's Line: a segment from (x1, y1) to (x2, y2); it hits shapes its segment touches in scene space.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Shape {
	protected float mX2;
	protected float mY2;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1);
		this.mX2 = pX2;
		this.mY2 = pY2;
	}

	/** Moves the whole line so that it starts at (pX, pY). */
	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX2 += pX - this.mX;
		this.mY2 += pY - this.mY;
		super.setPosition(pX, pY);
	}

	public void setPosition(final float pX1, final float pY1, final float pX2, final float pY2) {
		this.mX2 = pX2;
		this.mY2 = pY2;
		super.setPosition(pX1, pY1);
	}

	/** Both ends in scene coordinates: { x1, y1, x2, y2 }. */
	public float[] getSceneVertices() {
		final float[] a = this.convertLocalToSceneCoordinates(0, 0);
		final float[] b = this.convertLocalToSceneCoordinates(this.mX2 - this.mX, this.mY2 - this.mY);
		return new float[] { a[0], a[1], b[0], b[1] };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return false;
	}

	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		final float[] line = this.getSceneVertices();
		if(pOtherShape instanceof RectangularShape) {
			return Shape.segmentTouchesPolygon(line[0], line[1], line[2], line[3], ((RectangularShape) pOtherShape).getSceneVertices());
		} else if(pOtherShape instanceof Line) {
			final float[] other = ((Line) pOtherShape).getSceneVertices();
			return Shape.segmentsIntersect(line[0], line[1], line[2], line[3], other[0], other[1], other[2], other[3]);
		}
		return false;
	}
}
