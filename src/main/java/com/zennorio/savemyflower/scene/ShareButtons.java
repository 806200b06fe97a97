/*
 * Places two share buttons on a given scene, stacked above a base point, and each one opens its
 * own page URL through that scene. They start hidden, and callers toggle both together with show
 * and hide.
 */
package com.zennorio.savemyflower.scene;

import com.zennorio.savemyflower.BaseScene;
import com.zennorio.savemyflower.game.NextAction;
import com.zennorio.savemyflower.texture.AtlasUserInterface;

import org.andengine.entity.sprite.Sprite;

public class ShareButtons {
	private static final int SOCIAL_BTNS_Y_DISTANCE = 90;
	private static final String FACEBOOK_URL = "http://www.facebook.com/ExampleGamePage";
	private static final String TWITTER_URL = "http://twitter.com/ExampleGamePage";

	private BaseScene scene;
	private float baseX, baseY;

	private Sprite facebookBtn;
	private Sprite twitterBtn;

	public ShareButtons(BaseScene scene, float baseX, float baseY) {
		this.scene = scene;
		this.baseX = baseX;
		this.baseY = baseY;

		// The buttons must exist before hide runs, because hide dereferences both sprites.
		addBtns();
		hide();
	}

	public void hide() {
		facebookBtn.setVisible(false);
		twitterBtn.setVisible(false);
	}

	public void show() {
		facebookBtn.setVisible(true);
		twitterBtn.setVisible(true);
	}

	private void addBtns() {
		// Offsets upward from baseY: with baseY 389 this button sits at Y 299 and the second one
		// at 209.
		twitterBtn = scene.createUiButtonSprite(baseX, baseY - SOCIAL_BTNS_Y_DISTANCE,
				AtlasUserInterface.T_BTN_60X60_ID, new NextAction() {
					public void run() {
						scene.openUrl(TWITTER_URL);
					}
				});
		facebookBtn = scene.createUiButtonSprite(baseX, baseY - SOCIAL_BTNS_Y_DISTANCE
				* 2, AtlasUserInterface.F_BTN_60X60_ID, new NextAction() {
			public void run() {
				scene.openUrl(FACEBOOK_URL);
			}
		});

		scene.attachChild(facebookBtn);
		scene.attachChild(twitterBtn);
	}
}
