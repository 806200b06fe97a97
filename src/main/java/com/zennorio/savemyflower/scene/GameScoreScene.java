/*
 * Shows the result of a won level: the score counts up from zero over about three seconds, and up
 * to three stars appear as the running count passes 50%, 75% and 95% of the maximum achievable
 * score. loadResources() must run before prepare(), because prepare() reads the textures and
 * prepare() must run before reset(...), which uses the entities it creates. Each reset(...) stores
 * the scores, works out a per-tick step and registers a repeating timer; that timer shares
 * scoreCounter, counterIncrement and the star sprites with the rest of the class. When the count
 * ends above the last score, a new-high-score line and share buttons are shown.
 */
package com.zennorio.savemyflower.scene;

import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.BaseScene;
import com.zennorio.savemyflower.FontGallery;
import com.zennorio.savemyflower.FontWriter;
import com.zennorio.savemyflower.GameActivity;
import com.zennorio.savemyflower.GameTextures;
import com.zennorio.savemyflower.audio.GameSoundsManager;
import com.zennorio.savemyflower.effect.ExplosionManager;
import com.zennorio.savemyflower.effect.GoldStars;
import com.zennorio.savemyflower.game.NextAction;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

/**
 * Sumarizes game score. Displays how much user achieved
 * 		how much user achieved last time in that level
 * 		whether new high score was set or not
 *		and how many stars was won
 *
 */
public class GameScoreScene extends BaseScene implements View.OnKeyListener {
	private static final int BASE_X = 250;
	private static final int STARS_SHADOW_X = 63;
	private static final int STARS_SHADOW_Y = 62;
	private static final int STAR1_X = 0;
	private static final int STAR1_Y = 59;
	private static final int STAR2_X = 149;
	private static final int STAR2_Y = 59;
	private static final int STAR3_X = 57;
	private static final int STAR3_Y = 0;
	
	private static final int SCORE_FONT_CENTER_X = 400;
	private static final int SCORE_FONT_Y = 220;
	private static final int BONUSSCORE_FONT_Y = 194;
	private static final int HIGHSCORE_FONT_CENTER_X = 400;
	private static final int HIGHSCORE_FONT_Y = 288;
	private static final int LASTSCORE_FONT_CENTER_X = 400;
	private static final int LASTSCORE_FONT_Y = 268;
	/**
	 * With BASE_X at 250 these give buttons at x 240 (menu), 362 (reload) and 486 (next).
	 */
	private static final int PLAY_NEXT_BTN_X = BASE_X + 236;
	private static final int TRY_AGAIN_BTN_X = BASE_X + 112;
	private static final int BACK_BTN_X = BASE_X - 10;
	private static final int BTN_Y = 320;
	
	/**
	 * One tick every 1/30 s, so about 30 counter updates per second.
	 */
	private static final float COUNTER_INCREMENT_DELAY = 1f / 30f; // in seconds
	// how long it takes for counter to reach final achievedScore value
	private static final int COUNTING_DURATION = 3; // in seconds
	
	/** percentage of achieved score (: maxAchievableScore) for player to win star */
	private static final float ACHIEVE_STAR1_AT = 0.5f;
	/**
	 * Thresholds are compared with >=, so exactly 75% already earns the second star.
	 */
	private static final float ACHIEVE_STAR2_AT = 0.75f;
	private static final float ACHIEVE_STAR3_AT = 0.95f;
	
	private Rectangle sceneBackground;
	
	//Game textures
	private GameTextures gameTextures;
	private Rectangle pillar;
	/**
	 * Shared by the background, drawn at half alpha, and by the opaque pillar.
	 */
	private Color pillarColor = new Color(0f, 0f, 0.5f);
	private Text scoreText;
	/**
	 * Running value shown by the timer; it climbs by counterIncrement and ends clamped to
	 * achievedScore.
	 */
	private int scoreCounter = 0;
	private Text bonusScoreText;
	private Text highScoreText;
	private Text lastScoreText;
	
	// stars are attached to this shadow
	private Sprite starsShadow;
	private Sprite star1;
	private Sprite star2;
	private Sprite star3;
	
	private Sprite playBtn;
	private Sprite tryAgainBtn;
	private Sprite backBtn;
	private ShareButtons shareBtns;
	
	private int achievedScore;
	private int maxAchievableScore;
	private int lastAchievedScore;
	private int counterIncrement;
	
	private GameSoundsManager gameSoundsManager;	
	
	/** creates star explosions */
	protected ExplosionManager explosionManager = new ExplosionManager(this, this);

	public GameScoreScene(GameActivity gameActivity, int cameraWidth, int cameraHeight) {
		super(gameActivity, cameraWidth, cameraHeight);
	}
	
	@Override
	public void loadResources() {
		gameSoundsManager = gameActivity.getGameSoundsManager();
		gameTextures = gameActivity.getGameTextures();
	}
	
	@Override
	public void prepare() {
		setBackgroundEnabled(false);
		sceneBackground = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, vertexBufferObjectManager);
		sceneBackground.setColor(pillarColor);
		sceneBackground.setAlpha(0.5f);
		attachChild(sceneBackground);
		
		// Pillar spans x 230 to 570; the star shadow is its child, so the shadow and star
		// positions are relative to it.
		pillar = new Rectangle(BASE_X - 20, 0, 340, CAMERA_HEIGHT, vertexBufferObjectManager);
		pillar.setColor(pillarColor);
		attachChild(pillar);
		
		starsShadow = new Sprite(STARS_SHADOW_X, STARS_SHADOW_Y,
				gameTextures.getTextureById(AtlasMainGame.STARS_SHADOW_ID), vertexBufferObjectManager);
		pillar.attachChild(starsShadow);
		star1 = new Sprite(getX(STAR1_X), getY(STAR1_Y),
				gameTextures.getTextureById(AtlasMainGame.STAR_ID), vertexBufferObjectManager);
		starsShadow.attachChild(star1);
		star2 = new Sprite(getX(STAR2_X), getY(STAR2_Y),
				gameTextures.getTextureById(AtlasMainGame.STAR_ID), vertexBufferObjectManager);
		starsShadow.attachChild(star2);
		star3 = new Sprite(getX(STAR3_X), getY(STAR3_Y),
				gameTextures.getTextureById(AtlasMainGame.STAR_BIG_ID), vertexBufferObjectManager);
		starsShadow.attachChild(star3);
		
		// Stars start hidden and are only shown by the counter as it passes each threshold.
		hideStars();
		
		addBackBtn();
		addTryAgainBtn();
		addPlayNextBtn();
		
		// Share buttons sit 100 px right of the next button, at x 586.
		shareBtns = new ShareButtons(this, PLAY_NEXT_BTN_X + 100, BTN_Y);

		FontGallery fontGallery = AppContext.i().getFontGallery();
		Text flowerSavedText = new Text(0, 0, fontGallery.getGameScoreFont(), "", 40, vertexBufferObjectManager);
		attachChild(flowerSavedText);
		FontWriter.writeCenteredText(flowerSavedText, "Flower Saved!", CAMERA_WIDTH / 2, 20);

		scoreText = new Text(SCORE_FONT_CENTER_X, SCORE_FONT_Y,
				fontGallery.getScoreFont(), "", 40, vertexBufferObjectManager);
		attachChild(scoreText);

		bonusScoreText = new Text(SCORE_FONT_CENTER_X, BONUSSCORE_FONT_Y,
				fontGallery.getBonusScoreFont(), "", 40, vertexBufferObjectManager);
		attachChild(bonusScoreText);
		
		highScoreText = new Text(HIGHSCORE_FONT_CENTER_X, HIGHSCORE_FONT_Y,
				fontGallery.getHighScoreFont(), "", 40, vertexBufferObjectManager);
		attachChild(highScoreText);
		
		lastScoreText = new Text(LASTSCORE_FONT_CENTER_X, LASTSCORE_FONT_Y,
				fontGallery.getLastScoreFont(), "", 40, vertexBufferObjectManager);
		attachChild(lastScoreText);
	}
	
	/**
	 * Starts scoring and stars
	 */
	public void reset(int achievedScore, int maxAchievableScore,
			int lastAchievedScore, String bonusText) {
		super.reset();		
		// Removing handlers and modifiers first stops a counter left from an earlier call, so two
		// timers never add to the same scoreCounter.
		clearUpdateHandlers();
		clearEntityModifiers();
		explosionManager.reset();
		
		this.achievedScore = achievedScore;
		this.maxAchievableScore = maxAchievableScore;
		this.lastAchievedScore = lastAchievedScore;
		scoreCounter = 0;
		
		// About 3 s of ticks at 1/30 s each, roughly 90 updates.
		int updateCount = (int) (COUNTING_DURATION / COUNTER_INCREMENT_DELAY);
		// at least 1 so that small scores still reach their final value
		counterIncrement = Math.max(1, (int) (achievedScore / (updateCount - 0.00001f)));
		
		hideStars();
		shareBtns.hide();		
		scoreText.setText("");
		// The bonus text appears at once, while the main score starts empty and is filled in by
		// the timer.
		FontWriter.writeCenteredText(bonusScoreText, bonusText, getX(SCORE_FONT_CENTER_X), getY(BONUSSCORE_FONT_Y));
		highScoreText.setText("");
		
		// A last score of zero or less counts as no earlier result, so that line stays blank.
		if (lastAchievedScore <= 0) {
			lastScoreText.setText("");
		} else {
			writeLastAchievedScore();
		}
		
		startScoreCounter();
	}
	
	public int resolveNumberOfStars(int achievedScore, int maxAchievableScore) {
		// The float cast avoids integer division; for example, 800 of 1000 gives 0.8, which yields
		// 2 stars.
		float scorePercentage = achievedScore / (float) maxAchievableScore;
		int numberOfStars = 0;
		// Checked from highest to lowest, so only the best threshold reached counts. A
		// maxAchievableScore of 0 gives Infinity (3 stars) for a positive score, or NaN (0 stars)
		// for a zero score.
		if (scorePercentage >= ACHIEVE_STAR3_AT) {
			numberOfStars = 3;
		} else if (scorePercentage >= ACHIEVE_STAR2_AT) {
			numberOfStars = 2;
		} else if (scorePercentage >= ACHIEVE_STAR1_AT) {
			numberOfStars = 1;
		}
		
		return numberOfStars;
	}
	
	/**
	 * Hide stars before animating stars wining
	 */
	private void hideStars() {
		star1.setVisible(false);
		star2.setVisible(false);
		star3.setVisible(false);
	}
	
	/**
	 * Animates scoring from 0 to achievedScore
	 */
	private void startScoreCounter() {
		gameSoundsManager.playMusic("ADD_SCORE");
		registerUpdateHandler(new TimerHandler(COUNTER_INCREMENT_DELAY,
				true, new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Once the count reaches or passes the target, it is clamped and the timer
						// removed. For example, 905 with a step of 10 shows 900, then 905 instead
						// of 910.
						scoreCounter += counterIncrement;
						if (scoreCounter >= achievedScore) {
							unregisterUpdateHandler(pTimerHandler);
							scoreCounter = achievedScore;
							gameSoundsManager.stopMusic("ADD_SCORE");
							// Strictly greater, so matching the last score is not a new high
							// score. With no last score (0), any positive result counts.
							if (achievedScore > lastAchievedScore) {
								shareBtns.show();
								playNewHighScore();
							}
						}				

						String scoreMsg = scoreCounter + "";
						FontWriter.writeCenteredText(scoreText, scoreMsg, getX(SCORE_FONT_CENTER_X), getY(SCORE_FONT_Y));
						
						// Skips the star checks when there is no maximum, which avoids dividing by
						// zero.
						if (maxAchievableScore > 0) {
							float scorePercentage = scoreCounter / (float) maxAchievableScore;
							// The visibility test makes each star burst only once per run;
							// hideStars() in reset(...) makes it able to burst again.
							if (scorePercentage >= ACHIEVE_STAR1_AT && !star1.isVisible()) {
								star1.setVisible(true);
								createStarExplosion(star1);
							}
							if (scorePercentage >= ACHIEVE_STAR2_AT && !star2.isVisible()) {
								star2.setVisible(true);
								createStarExplosion(star2);
							}
							if (scorePercentage >= ACHIEVE_STAR3_AT && !star3.isVisible()) {
								star3.setVisible(true);
								createStarExplosion(star3);
							}
						}
					}
				}));
	}
	
	private void createStarExplosion(Sprite star) {
		gameSoundsManager.playSound("SHOW_STAR");
		explosionManager.create(GoldStars.class.getName(), getStarCoords(star));
	}
	
	/**
	 * coordinates are based on shadow star center
	 */
	private Vector2 getStarCoords(Sprite star) {
		// The star is a child of the shadow, which is a child of the pillar, so summing the three
		// positions gives scene coordinates. The x value also adds the star's rotation center,
		// while y is the star's own top.
		return new Vector2(pillar.getX() + starsShadow.getX() + star.getX() + star.getRotationCenterX(),
								pillar.getY() + starsShadow.getY() + star.getY());
	}

	/**
	 * draw tadaaaa
	 */
	private void playNewHighScore() {
		String highScoreMsg = "NEW HIGHSCORE " + achievedScore + "!";
		FontWriter.writeCenteredText(highScoreText, highScoreMsg, getX(HIGHSCORE_FONT_CENTER_X), getY(HIGHSCORE_FONT_Y));
		gameSoundsManager.playSound("TADA_FANFARE");
	}
	
	private void writeLastAchievedScore() {
		String lastScoreMsg = "LAST SCORE " + lastAchievedScore;
		FontWriter.writeCenteredText(lastScoreText, lastScoreMsg, getX(LASTSCORE_FONT_CENTER_X), getY(LASTSCORE_FONT_Y));
	}

	private void goBack() {
		// Sounds are stopped first, so the counting music or fanfare doesn't keep playing after
		// leaving.
		gameSoundsManager.stopAllSounds();
		gameActivity.goToLevelSelection();
	}	

	private void addPlayNextBtn() {
		playBtn = createGameButtonSprite(PLAY_NEXT_BTN_X, BTN_Y, AtlasMainGame.BUTTON_NEXT_ID, new NextAction() {
			@Override
			public void run() {
				// The next level number is the current one plus one.
				gameActivity.startNewLevel(gameActivity.currentGameLevel.getLevelNumber() + 1);
			}
		});
		attachChild(playBtn);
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
	
	private void addBackBtn() {
		backBtn = createGameButtonSprite(BACK_BTN_X, BTN_Y, AtlasMainGame.BUTTON_MENU_ID, new NextAction() {
			@Override
			public void run() {
				goBack();
			}
		});
		attachChild(backBtn);
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean handled = true;
		// Same rule as the buttons: Back acts only on ACTION_UP, and other keys return false.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			goBack();
		} else {
			handled = false;
		}
		return handled;
	}
}
