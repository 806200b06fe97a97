/*
 * Draws a pause overlay on top of the running game: a faint full-screen black veil, a darker box
 * with a centred PAUSED label, and a row of three buttons. The buttons send the activity to level
 * selection, restart the current level or resume play. prepare builds everything once. Releasing
 * the back key only clears the parent scene's child scene, which leaves the game beneath in place.
 */
package com.zennorio.savemyflower.scene;

import android.view.KeyEvent;
import android.view.View;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.BaseScene;
import com.zennorio.savemyflower.FontWriter;
import com.zennorio.savemyflower.GameActivity;
import com.zennorio.savemyflower.game.NextAction;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class PauseScene extends BaseScene implements View.OnKeyListener {
	private static final String PAUSED_MSG = "PAUSED";

	private static int BOX_X = 250;
	private static int BOX_Y = 150;

	private static int BOX_WIDTH = 300;
	private static int BOX_HEIGHT = 180;

	/**
	 * Button positions are fixed from the box values when the class loads: back at X 240, try
	 * again at 360 and resume at 484, all at Y 270.
	 */
	private static final int BACK_BTN_X = BOX_X - 10;
	private static final int BTN_Y = BOX_Y + 120;

	private static final int TRY_AGAIN_BTN_X = BOX_X + BOX_WIDTH / 2 - 40;
	private static final int RESUME_BTN_X = BOX_X + BOX_WIDTH - 66;

	private Sprite backBtn;
	private Sprite playBtn;
	private Sprite tryAgainBtn;

	public PauseScene(final GameActivity activity, int camera_width,
			int camera_height) {
		super(activity, camera_width, camera_height);
	}

	@Override
	public void loadResources() {
	}

	@Override
	public void prepare() {
		// The text capacity is the message length, six characters, so this label cannot later hold
		// longer text.
		Text pausedText = new Text(0, 0, AppContext.i().getFontGallery()
				.getScoreFont(), PAUSED_MSG, PAUSED_MSG.length(),
				vertexBufferObjectManager);

		FontWriter.writeCenteredText(pausedText, PAUSED_MSG,
				getX(BOX_X + (BOX_WIDTH / 2)), getY(BOX_Y + 50));

		// With the background off, the paused game stays visible through the semi-transparent
		// rectangles.
		setBackgroundEnabled(false);
		Rectangle pausedBackground = new Rectangle(0, 0, CAMERA_WIDTH,
				CAMERA_HEIGHT, vertexBufferObjectManager);
		pausedBackground.setColor(Color.BLACK);
		pausedBackground.setAlpha(0.3f);
		
		Rectangle box = new Rectangle(getX(BOX_X), getY(BOX_Y),
				getX(BOX_WIDTH), getY(BOX_HEIGHT),
				vertexBufferObjectManager);
		box.setColor(Color.BLACK);
		box.setAlpha(0.6f);

		// Attach order sets draw order: veil first, then box, then label, with the buttons added
		// afterwards on top.
		attachChild(pausedBackground);
		attachChild(box);
		attachChild(pausedText);

		addBackToMenuBtn();
		addTryAgainBtn();
		addResumePlayBtn();
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Acts on key release only, and returning false leaves the event unconsumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			goBack();
		}
		return false;
	}

	private void addBackToMenuBtn() {
		backBtn = createGameButtonSprite(BACK_BTN_X, BTN_Y,
				AtlasMainGame.BUTTON_MENU_ID, new NextAction() {
					public void run() {
						gameActivity.goToLevelSelection();
					}
				});
		attachChild(backBtn);
	}

	private void addTryAgainBtn() {
		tryAgainBtn = createGameButtonSprite(TRY_AGAIN_BTN_X, BTN_Y,
				AtlasMainGame.BUTTON_RELOAD_ID, new NextAction() {
					public void run() {
						gameActivity.tryAgainCurrentLevel();
					}
				});
		attachChild(tryAgainBtn);
	}

	private void addResumePlayBtn() {
		playBtn = createGameButtonSprite(RESUME_BTN_X, BTN_Y,
				AtlasMainGame.BUTTON_RESUME_ID, new NextAction() {
					public void run() {
						gameActivity.resumeGame();
					}
				});
		attachChild(playBtn);
	}

	private void goBack() {
		mParentScene.clearChildScene();
	}
}
