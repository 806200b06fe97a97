/*
 * Empty scene with its background disabled, so whatever lies beneath it stays visible; releasing
 * the back key clears the parent scene's child scene.
 */
package com.zennorio.savemyflower.scene;

import android.view.KeyEvent;
import android.view.View;

import com.zennorio.savemyflower.BaseScene;
import com.zennorio.savemyflower.GameActivity;

public class ScreenshotScene extends BaseScene implements View.OnKeyListener {
	public ScreenshotScene(final GameActivity activity, int camera_width, int camera_height) {
		super(activity, camera_width, camera_height);
	}
	
	@Override
	public void loadResources() {
	}
	
	@Override
	public void prepare() {
		this.setBackgroundEnabled(false);
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returns false even after handling, so the key event is not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			goBack();
		}
		return false;
	}
	
	private void goBack() {
		mParentScene.clearChildScene();
	}
}
