// Stand-in for AndEngine's ZoomCamera: a camera with a zoom factor about its center.
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	private float mZoomFactor = 1.0f;

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public float getZoomFactor() {
		return this.mZoomFactor;
	}

	/**
	 * Unlike AndEngine, zoom here leaves getWidth and getHeight unchanged.
	 */
	public void setZoomFactor(final float pZoomFactor) {
		this.mZoomFactor = pZoomFactor;
	}
}
