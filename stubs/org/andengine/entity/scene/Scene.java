// Stand-in for AndEngine's Scene: the root entity; routes touches to its child scene, touch areas and listener.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	protected Scene mParentScene;
	protected Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	/** Nothing is drawn, so there is no background to switch. */
	public void setBackgroundEnabled(final boolean pEnabled) {
	}

	// Child scene

	public Scene getChildScene() {
		return this.mChildScene;
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		pChildScene.mParentScene = this;
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	// Touch

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** A touch in scene coordinates: the child scene first, then the touch areas under it, visible or not (in registration order, as AndEngine's default back-to-front traversal), then the listener. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = this.mChildScene;
		if(childScene != null) {
			if(childScene.onSceneTouchEvent(pSceneTouchEvent)) {
				return true;
			} else if(this.mChildSceneModalTouch) {
				return false;
			}
		}

		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		/* A copy, as areas may (un)register areas from onAreaTouched; areas unregistered meanwhile are skipped. */
		final ITouchArea[] touchAreas = this.mTouchAreas.toArray(new ITouchArea[this.mTouchAreas.size()]);
		for(final ITouchArea touchArea : touchAreas) {
			if(this.mTouchAreas.contains(touchArea) && touchArea.contains(x, y)) {
				final float[] local = (touchArea instanceof IEntity) ? ((IEntity) touchArea).convertSceneToLocalCoordinates(x, y) : new float[] { x, y };
				if(touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}

		final IOnSceneTouchListener listener = this.mOnSceneTouchListener;
		return listener != null && listener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	// Update: the scene's own entities unless a modal child scene holds them, then the child scene

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final Scene childScene = this.mChildScene;
		if(childScene == null || !this.mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if(childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
		super.reset();
		this.clearChildScene();
	}
}
