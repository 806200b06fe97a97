/*
 * Shows the pre-round speech bubble with a message and a play button, and starts the round once
 * the player dismisses it. The show step builds the bubble first, then the text and the play
 * button, because both are sized from the bubble's scaled width. It then animates the bubble in.
 * Tapping the bubble, or passing an empty message, leads to letsStart. That step plays a cloud
 * burst and a gong, zooms the camera out, and calls startTheGame on the scene one second later. An
 * optional swipe tutorial image can be shown and is removed together with the bubble.
 */
package com.zennorio.savemyflower.game;

import com.badlogic.gdx.math.Vector2;
import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.FontGallery;
import com.zennorio.savemyflower.SpriteAnimator;
import com.zennorio.savemyflower.SpriteManager;
import com.zennorio.savemyflower.effect.CircleClouds;
import com.zennorio.savemyflower.texture.AtlasMainGame;
import com.zennorio.savemyflower.texture.AtlasUserInterface;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;

public class BubbleInfo {

	/**
	 * Resting scale of the bubble after its pop-in animation.
	 */
	private static final float BUBBLE_SCALE = 1.5f;

	private IEntity sceneLayer;
	private GameScene gameScene;
	private Text bubbleText;
	private Sprite bubble = null;
	private Sprite play;
	private Sprite howToSwipe = null;

	private static final int BUBBLE_X = 390;
	private static final int BUBBLE_Y = 140;
	/**
	 * Text starts 25 px right of the bubble. TEXT_BORDER is trimmed from each side of the wrap
	 * width, and TEXT_CHARS_PER_LINE is the estimate used to centre the text vertically.
	 */
	private static final int TEXT_X = BUBBLE_X + 25;
	private static final int TEXT_CENTER_Y = 160;
	private static final int TEXT_BORDER = 25;
	private static final int TEXT_CHARS_PER_LINE = 20;

	public BubbleInfo(GameScene gameScene, IEntity sceneLayer) {
		this.sceneLayer = sceneLayer;
		this.gameScene = gameScene;
	}

	public void show(final String bubbleMessage) {

		// A null or empty message skips the bubble entirely and starts the round from the screen
		// centre.
		if (bubbleMessage != null && !bubbleMessage.isEmpty()) {
			this.addBubbleBtn();
			this.addBubbleText(bubbleMessage);
			this.addBubblePlay();
			this.startBubbleAnimation();
			gameScene.kyti.startBlaBlaAnimation();
		} else {
			this.letsStart(new Vector2(gameScene.getWidth() / 2,
					gameScene.getHeight() / 2));
		}
	}

	public void showHowToSwipe() {
		this.howToSwipe = this.gameScene.createGameSprite(140, 110, AtlasMainGame.HOWTO_SWIPE_ID);
		Sprite hand = this.gameScene.createGameSprite(2, 70, AtlasMainGame.HOWTO_SWIPE_HAND_ID);
		// The hand is a child of the tutorial image, so detaching the image also removes the
		// animated hand.
		SpriteAnimator.moveQuadLoopWithPause(hand, 1.5f, 165, -48, 1.5f);
		this.howToSwipe.attachChild(hand);
		this.sceneLayer.attachChild(this.howToSwipe);
	}

	private void hideHowToSwipe() {
		if (this.howToSwipe != null) {
			this.howToSwipe.detachSelf();
			this.howToSwipe.dispose();
		}
	}

	public boolean isActive() {
		// The bubble field is nulled in hide(), so this turns false once the bubble is dismissed.
		return this.bubble != null;
	}

	public void hide() {
		// The null guard makes repeated hide() calls do nothing. The text and play button are torn
		// down only when the bubble exists, because they are always created together with it.
		if (this.bubble != null) {
			this.hideHowToSwipe();
			this.sceneLayer.detachChild(this.bubble);
			this.gameScene.unregisterTouchArea(this.bubble);
			this.bubble.dispose();
			this.bubble = null;
			this.sceneLayer.detachChild(this.bubbleText);
			this.bubbleText.dispose();
			this.sceneLayer.detachChild(this.play);
			this.play.dispose();
		}
	}

	private void startBubbleAnimation() {

		float scaleStart = 0f;
		float scaleBump = 2f;
		float scaleEnd = BUBBLE_SCALE;
		bubbleText.setVisible(false);
		play.setVisible(false);
		// Scaling from the bottom-left corner makes the bubble grow out of that corner.
		bubble.setScaleCenter(0, bubble.getHeight());
		bubble.setScale(scaleStart);
		final float pumpDuration = BubblePumpDuration;
		final float fadeInDuration = pumpDuration / 2;

		// Alpha goes from 0 to 1 over 0.15 s. At the same time the scale overshoots from 0 to 2 in
		// 0.3 s, then settles from 2 to 1.5 in 0.06 s.
		ParallelEntityModifier entityModifier = new ParallelEntityModifier(
				new AlphaModifier(fadeInDuration, 0F, 1F),
				new SequenceEntityModifier(new ScaleModifier(pumpDuration,
						scaleStart, scaleBump), new ScaleModifier(
						pumpDuration / 5, scaleBump, scaleEnd)));

		bubble.registerEntityModifier(entityModifier);
		gameScene
				.registerUpdateHandler(new TimerHandler(pumpDuration, true,
						new ITimerCallback() {

							@Override
							public void onTimePassed(
									TimerHandler pTimerHandler) {
								// The timer repeats, but it unregisters itself on the first
								// firing, so the text and play button appear once, when the first
								// scale step ends.
								gameScene.unregisterUpdateHandler(pTimerHandler);
								bubbleText.setVisible(true);
								play.setVisible(true);
							}

						}));

	}

	private static final float BubblePumpDuration = 0.3f;

	private void addBubblePlay() {
		// Requires the bubble to exist already. The button is placed 40 px left of the bubble's
		// scaled horizontal middle and then shrunk to half size from its top-left corner.
		this.play = this.gameScene.createUiSprite(BUBBLE_X
				+ this.bubble.getWidthScaled() / 2 - 40, 205, AtlasUserInterface.PLAY_BTN_ID);
		SpriteManager.scaleByTopLeftCorner(play, .5f);

		this.sceneLayer.attachChild(play);

	}

	private void addBubbleText(final String bubbleMessage) {
		// The text object is sized for up to 200 characters. It wraps on words within the bubble's
		// scaled width minus 25 px on each side, so the bubble must be created first.
		this.bubbleText = new Text(TEXT_X, TEXT_CENTER_Y, AppContext.i()
				.getFontGallery().getBubbleFont(), "", 200, new TextOptions(
				AutoWrap.WORDS, bubble.getWidthScaled() - (TEXT_BORDER * 2),
				HorizontalAlign.CENTER), AppContext.i()
				.getVertexBufferObjectManager());
		this.sceneLayer.attachChild(bubbleText);
		bubbleText.setText(bubbleMessage);
		bubbleText.setY(getBubbleTextYByMessage(bubbleMessage));
	}

	private void addBubbleBtn() {
		this.bubble = new Sprite(BUBBLE_X, BUBBLE_Y, AppContext.i()
				.getGameTextures().getTextureById(AtlasMainGame.BUBBLE_INFO_ID), AppContext.i()
				.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Only the finger lift dismisses the bubble. Returning false leaves the event
				// unconsumed.
				if (pSceneTouchEvent.isActionUp()) {
					BubbleInfo.this.hide();
					// The burst is centred using the bubble's unscaled width and height.
					BubbleInfo.this.letsStart(new Vector2(this.getX()
							+ this.getWidth() / 2, this.getY()
							+ this.getHeight() / 2));
				}

				return false;
			}

		};
		bubble.setScale(BUBBLE_SCALE);
		this.sceneLayer.attachChild(bubble);
		this.gameScene.registerTouchArea(bubble);
	}

	private void letsStart(final Vector2 explodeCoords) {
		this.gameScene.createNewExplosion(CircleClouds.class.getName(),
				explodeCoords);
		AppContext.i().getGameSoundsManager().playSound("GONG");
		this.startGameInSecond();
		this.gameScene.cameraSmoothZoomOut();
	}

	private void startGameInSecond() {
		// A repeating one-second timer that removes itself on its first firing, so startTheGame
		// runs exactly once.
		gameScene.registerUpdateHandler(new TimerHandler(1, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						gameScene.unregisterUpdateHandler(pTimerHandler);
						gameScene.startTheGame();
					}

				}));
	}

	private float getBubbleTextYByMessage(String msg) {
		// The line estimate uses integer division, so 45 characters counts as 2 lines. The text is
		// raised by that many lines times half the font size, and messages under 20 characters
		// stay at y 160.
		return TEXT_CENTER_Y
				- (msg.length() / TEXT_CHARS_PER_LINE * FontGallery.BUBBLE_FONT_SIZE / 2);
	}
}
