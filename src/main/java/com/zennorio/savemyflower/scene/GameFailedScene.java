/*
 * Builds the overlay shown when a level is lost: a half-transparent black layer over the whole
 * camera, an opaque black column, a rat sprite, a "LEVEL FAILED" heading and two buttons.
 * prepare() creates these entities, and reset() plays a laugh sound after the base reset. The menu
 * button and the Back key both lead to level selection through goBack(). The reload button asks
 * the activity to replay the current level.
 */
package com.zennorio.savemyflower.scene;

import android.view.KeyEvent;
import android.view.View;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.BaseScene;
import com.zennorio.savemyflower.FontGallery;
import com.zennorio.savemyflower.FontWriter;
import com.zennorio.savemyflower.GameActivity;
import com.zennorio.savemyflower.game.NextAction;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class GameFailedScene extends BaseScene implements View.OnKeyListener {
	private static final int BASE_X = 250;
	private static final int BACK_BTN_X = 280;
	/**
	 * Places the reload button 170 px right of the menu button, at x 450.
	 */
	private static final int TRY_AGAIN_BTN_X = BACK_BTN_X + 170;
	private static final int BTN_Y = 320;
	private Rectangle sceneBackground;
	private Sprite backBtn;
	private Sprite tryAgainBtn;
	
	public GameFailedScene(GameActivity gameActivity, int cameraWidth, int cameraHeight) {
		super(gameActivity, cameraWidth, cameraHeight);
	}

	@Override
	public void loadResources() {}

	@Override
	public void prepare() {
		// The scene's own background is not drawn, so only the entities attached below are drawn,
		// starting with the 0.5 alpha black layer.
		setBackgroundEnabled(false);
		sceneBackground = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, vertexBufferObjectManager);
		sceneBackground.setColor(Color.BLACK);
		sceneBackground.setAlpha(0.5f);
		attachChild(sceneBackground);
		
		// Starts 10 px right of BASE_X and is 280 px wide, so the column spans x 260 to 540 over
		// the full camera height.
		Rectangle pillar = new Rectangle(BASE_X + 10, 0, 280, CAMERA_HEIGHT, vertexBufferObjectManager);
		pillar.setColor(Color.BLACK);
		attachChild(pillar);
		
		Sprite rat = createGameSpriteXcentered(80, AtlasMainGame.RAT_FAILED_ID);
		attachChild(rat);
		
		FontGallery fontGallery = AppContext.i().getFontGallery();
		Text levelFailedText = new Text(0, 0, fontGallery.getGameScoreFont(), "", 40, vertexBufferObjectManager);
		attachChild(levelFailedText);
		FontWriter.writeCenteredText(levelFailedText, "LEVEL FAILED", CAMERA_WIDTH / 2, 20);
		
		addBackBtn();
		addTryAgainBtn();
	}

	private void addBackBtn() {
		backBtn = createGameButtonSprite(BACK_BTN_X, BTN_Y, AtlasMainGame.BUTTON_MENU_ID, new NextAction() {
			@Override
			public void run() {
				goBack();
			}
		});
		attachChild(backBtn);
	}

	private void addTryAgainBtn() {
		tryAgainBtn = createGameButtonSprite(TRY_AGAIN_BTN_X, BTN_Y, AtlasMainGame.BUTTON_RELOAD_ID, new NextAction() {
			@Override
			public void run() {
				gameActivity.tryAgainCurrentLevel();
			}
		});
		attachChild(tryAgainBtn);
	}
		
	@Override
	public void reset() {
		super.reset();
		// The sound is played after the base reset, on every call.
		gameActivity.getGameSoundsManager().playSound("RAT_LAUGH");
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean handled = true;
		// Reacting only to ACTION_UP makes one press navigate once instead of on both the down and
		// up events.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			goBack();
		} else {
			// Returning false for other keys or actions leaves them to other handlers.
			handled = false;
		}
		return handled;
	}
	
	private void goBack() {
		gameActivity.goToLevelSelection();
	}
}
