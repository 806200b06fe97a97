// Stand-in for AndEngine's SimpleBaseGameActivity: the game is its resources, then its first scene.
package org.andengine.ui.activity;

import org.andengine.entity.scene.Scene;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreateGame() {
		this.onCreateResources();
		final Scene scene = this.onCreateScene();
		this.mEngine.setScene(scene);
	}
}
