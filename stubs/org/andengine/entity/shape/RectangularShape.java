// Stand-in for AndEngine's RectangularShape: a shape with a width and a height, touched and hit on its four corners in scene space.
package org.andengine.entity.shape;

import org.andengine.entity.primitive.Line;

public abstract class RectangularShape extends Shape implements IAreaShape {
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.updateDefaultCenters(pWidth * 0.5f, pHeight * 0.5f);
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	@Override
	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	public void setWidth(final float pWidth) {
		this.setSize(pWidth, this.mHeight);
	}

	public void setHeight(final float pHeight) {
		this.setSize(this.mWidth, pHeight);
	}

	public void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.updateDefaultCenters(pWidth * 0.5f, pHeight * 0.5f);
	}

	/** The four corners in scene coordinates: { x0, y0, ..., x3, y3 }, clockwise from the top left. */
	public float[] getSceneVertices() {
		final float[] a = this.convertLocalToSceneCoordinates(0, 0);
		final float[] b = this.convertLocalToSceneCoordinates(this.mWidth, 0);
		final float[] c = this.convertLocalToSceneCoordinates(this.mWidth, this.mHeight);
		final float[] d = this.convertLocalToSceneCoordinates(0, this.mHeight);
		return new float[] { a[0], a[1], b[0], b[1], c[0], c[1], d[0], d[1] };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return Shape.polygonContains(this.getSceneVertices(), pX, pY);
	}

	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		if(pOtherShape instanceof RectangularShape) {
			return Shape.polygonsIntersect(this.getSceneVertices(), ((RectangularShape) pOtherShape).getSceneVertices());
		} else if(pOtherShape instanceof Line) {
			return pOtherShape.collidesWith(this);
		}
		return false;
	}
}
