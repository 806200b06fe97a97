// Stand-in for AndEngine's ITouchArea: something a scene hands touches to when they land on it.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
	/** Whether the scene point (pX, pY) lies on this area. */
	public boolean contains(final float pX, final float pY);

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
}
