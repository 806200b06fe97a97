/*
 * Shows the end-of-episode result: a rotating gold-ray background, then a score that counts up
 * from zero, then a gold, silver or bronze cup. The cup is chosen by comparing the summed score
 * with twice the summed maximum. loadResources must run before prepare, which uses the manager it
 * stores, and prepare must run before reset, which touches the text and share buttons that prepare
 * creates. Each reset recomputes the totals and starts a timer that ticks 30 times per second.
 * When the counter reaches the total, the timer unregisters itself, the award, texts and star
 * bursts appear, and the share buttons show.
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
import com.zennorio.savemyflower.SpriteManager;
import com.zennorio.savemyflower.audio.GameSoundsManager;
import com.zennorio.savemyflower.effect.ExplosionManager;
import com.zennorio.savemyflower.effect.GoldStars;
import com.zennorio.savemyflower.game.NextAction;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TrophyScene extends BaseScene implements View.OnKeyListener, IOnSceneTouchListener {
	/**
	 * Timer period of one thirtieth of a second, giving about thirty counter steps per second.
	 */
	private static final float COUNTER_INCREMENT_DELAY = 1 / 30f;
	private static final int COUNTING_DURATION = 4; // sec for how long
													// increasing score counter
													// continues

	// score font position
	private static final int SCORE_FONT_CENTER_X = 400;
	private static final int SCORE_FONT_Y = 360;

	// cup position
	private static final int CUP_Y_BASELINE = 330;

	private static final int BACK_BTN_X = 15;
	private static final int BTN_Y = SCORE_FONT_Y + 29;
	private static final int PLAYNEXT_BTN_X = 709;

	/**
	 * Fractions of maxAchievableScore: with a summed maximum of 1000 the max is 2000, so gold
	 * needs 1800 and silver needs 1400.
	 */
	private static final float ACHIEVE_GOLD_AT = 0.9f;
	private static final float ACHIEVE_SILVER_AT = 0.7f;

	private int achievedScore; // after all levels in episode are finished

	// variable for counting animation
	private int scoreCounter = 0;

	private Text scoreText;

	private Sprite cupShadow;
	private Sprite cupGold;
	private Sprite cupSilver;
	private Sprite cupBronze;

	private ShareButtons shareBtns;

	private int counterIncrement; // how much score is added, determined
									// at startup

	// Twice the maximum score summed over the levels in the episode
	private int maxAchievableScore;

	/**
	 * Shadows the inherited field of the same name; it is null until loadResources runs, and
	 * prepare reads it.
	 */
	private VertexBufferObjectManager vertexBufferObjectManager;

	private GameSoundsManager gameSoundsManager;

	protected ExplosionManager explosionManager;

	public TrophyScene(final GameActivity activity, int camera_width, int camera_height) {
		super(activity, camera_width, camera_height);
		explosionManager = new ExplosionManager(this, this);
	}

	@Override
	public void loadResources() {
		vertexBufferObjectManager = AppContext.i()
				.getVertexBufferObjectManager();
		gameSoundsManager = gameActivity.getGameSoundsManager();
	}

	public void reset(int fromLevel, int toLevel) {
		super.reset();
		// Removes the scene's own timers and modifiers from an earlier run so an old counter
		// cannot keep ticking; the ray rotation lives on a child sprite and survives.
		clearUpdateHandlers();
		clearEntityModifiers();
		explosionManager.reset();

		this.achievedScore = gameActivity.gameLevelManager.sumScore(fromLevel,
				toLevel);

		this.maxAchievableScore = gameActivity.gameLevelManager.sumMaxScore(
				fromLevel, toLevel);

		// note: this maxAchievableScore is used to determine percentage for
		// awarding in end of episode
		this.maxAchievableScore *= 2;

		// The counter restarts from zero. With achievedScore 1000, the step below is 1000 / (3 ×
		// 30) truncated to 11, which takes about 91 ticks, roughly three seconds. A score of 50
		// truncates to 0 and is raised to 1, which takes 50 ticks.
		scoreCounter = 0;

		// How much will the counter increase so that counting takes about
		// COUNTING_DURATION; at least 1 so the counter always finishes
		counterIncrement = Math.max(1, (int) (achievedScore / ((COUNTING_DURATION - 1) * (1 / COUNTER_INCREMENT_DELAY))));

		// to be sure that previous text is erased
		scoreText.setText("");

		// The share buttons stay hidden until the counter finishes.
		shareBtns.hide();

		startScoreCounter();

		gameSoundsManager.playMusic("TROPHY");
	}

	@Override
	public void prepare() {
		// The rays are attached first so the shadow, cups, score and buttons draw over them.
		addRotatingBg();

		addShadowAndCups();

		scoreText = new Text(SCORE_FONT_CENTER_X, SCORE_FONT_Y, AppContext
				.i().getFontGallery().getScoreFont(), "", 40,
				vertexBufferObjectManager);

		attachChild(scoreText);

		addBackBtn();
		addPlayNextBtn();
		// The share buttons use the next-level button's X and stack above its row.
		shareBtns = new ShareButtons(this, PLAYNEXT_BTN_X, BTN_Y);
	}

	private void addShadowAndCups() {

		// shadow of cup
		cupShadow = createGameSprite(0, 0, AtlasMainGame.CUP_SHADOW_ID);
		SpriteManager.scaleByTopLeftCorner(cupShadow, 2f);
		cupShadow.setX(getXcentered(cupShadow));
		cupShadow.setY(getYbaseline(cupShadow, CUP_Y_BASELINE));
		
		// The cups are created here but attached only when the counter finishes, and each is set
		// against the same baseline as the shadow it replaces.
		cupGold = createGameSpriteXcentered(0, AtlasMainGame.CUP_GOLD_ID);
		cupGold.setY(getYbaseline(cupGold, CUP_Y_BASELINE));

		cupSilver = createGameSpriteXcentered(0,
				AtlasMainGame.CUP_SILVER_ID);
		cupSilver.setY(getYbaseline(cupSilver, CUP_Y_BASELINE));

		cupBronze = createGameSpriteXcentered(0, AtlasMainGame.CUP_BRONZE_ID);
		cupBronze.setY(getYbaseline(cupBronze, CUP_Y_BASELINE));

		cupShadow.setAlpha(0.7f);

		attachChild(cupShadow);
	}

	private void addRotatingBg() {
		Sprite goldRaysBg = createGameSprite(0, 0, AtlasMainGame.BG_GOLD_RAYS_ID);
		SpriteManager.scaleByTopLeftCorner(goldRaysBg, 4f);
		// The rotation centre is the middle of the scaled sprite, so the sprite spins in place.
		goldRaysBg.setRotationCenter(goldRaysBg.getWidthScaled() / 2, goldRaysBg.getHeightScaled()/2);
		goldRaysBg.setY(getYcentered(goldRaysBg));
		goldRaysBg.setX(getXcentered(goldRaysBg));
		attachChild(goldRaysBg);

		// The rotation and the four alpha fades both last seven seconds (4 × 1.75), so each loop
		// restarts them in step, pulsing alpha between 0.5 and 0.9 twice per turn.
		LoopEntityModifier bgModifier = new LoopEntityModifier(
				new ParallelEntityModifier(new RotationModifier(7f, 0, 360f),
						new SequenceEntityModifier(new AlphaModifier(1.75f,
								0.5f, 0.9f), new AlphaModifier(1.75f, 0.9f,
								0.5f), new AlphaModifier(1.75f, 0.5f, 0.9f),
								new AlphaModifier(1.75f, 0.9f, 0.5f))));
		goldRaysBg.registerEntityModifier(bgModifier);

		Sprite bgShadow = createGameSprite(0, 0,
				AtlasMainGame.BG_CIRCLE_SHADOW_ID);
		SpriteManager.scaleByTopLeftCorner(bgShadow, 4f);
		attachChild(bgShadow);
	}

	private void startScoreCounter() {
		gameSoundsManager.playMusic("ADD_SCORE");
		this.registerUpdateHandler(new TimerHandler(COUNTER_INCREMENT_DELAY,
				true, new ITimerCallback() {
					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						// Steps can overshoot the total, for example 11 per tick past 1000, so the
						// final tick clamps the counter to achievedScore.
						scoreCounter += counterIncrement;
						String scoreMsg = (scoreCounter + "");
						if (scoreCounter >= achievedScore) {
							// Stops the repeating timer so that this branch runs once per reset.
							unregisterUpdateHandler(pTimerHandler);
							scoreCounter = achievedScore;
							scoreMsg = (scoreCounter + "");
							gameSoundsManager.stopMusic("ADD_SCORE");
							gameSoundsManager.stopMusic("TROPHY");
							// The ratio is taken against the doubled maximum: a total of 1500
							// against 2000 gives 0.75, which takes silver. A zero total ends on
							// the first tick and lands in the bronze branch.
							float scorePercentage = (float) scoreCounter
									/ maxAchievableScore;
							shareBtns.show();
							// The shadow is removed so the awarded cup takes its place.
							cupShadow.detachSelf();

							if (scorePercentage >= ACHIEVE_GOLD_AT) {
								addTitleText("EXCELLENT!");
								attachChild(cupGold);
								createStarExplosions(3);
							} else if (scorePercentage >= ACHIEVE_SILVER_AT) {
								addTitleText("VERY GOOD!");
								attachChild(cupSilver);
								// Quotes the next threshold as a truncated integer, for example
								// 1800 for a 2000 maximum.
								addMotivatingText("GET MORE THAN "
										+ (int) (maxAchievableScore * ACHIEVE_GOLD_AT)
										+ " AND TAKE GOLD!");
								createStarExplosions(2);
							} else {
								addTitleText("GOOD!");
								attachChild(cupBronze);
								addMotivatingText("GET MORE THAN "
										+ (int) (maxAchievableScore * ACHIEVE_SILVER_AT)
										+ " AND TAKE SILVER!");
								createStarExplosions(1);
							}
						}
						// Runs on every tick, including the last, so the clamped total is the
						// final text shown.
						FontWriter.writeCenteredText(scoreText, scoreMsg,
								getX(SCORE_FONT_CENTER_X), getY(SCORE_FONT_Y));
					}
				}));
	}

	private void addTitleText(String message) {
		FontGallery fontGallery = AppContext.i().getFontGallery();

		Text titleText = new Text(0, 0, fontGallery.getGameScoreFont(), "",
				40, vertexBufferObjectManager);
		attachChild(titleText);
		FontWriter.writeCenteredText(titleText, message, CAMERA_WIDTH / 2, 30);
	}

	private void addMotivatingText(String message) {
		FontGallery fontGallery = AppContext.i().getFontGallery();

		Text titleText = new Text(0, 0, fontGallery.getHighScoreFont(),
				"", 40, vertexBufferObjectManager);
		attachChild(titleText);
		FontWriter
				.writeCenteredText(titleText, message, CAMERA_WIDTH / 2, 335);
	}

	private void createStarExplosions(int numberOfExplosions) {
		// Bursts come 0.7 s apart: the first fires now at X 400 with the gold cup's Y, then at X
		// 300 and X 500 using the bronze and silver cups' Y.
		float nextExplostionDelay = 0.7f;

		gameSoundsManager.playSound("SHOW_STAR");
		explosionManager.create(GoldStars.class.getName(), new Vector2(
				SCORE_FONT_CENTER_X, cupGold.getY()));
		gameActivity.getGameSoundsManager().playSound("TADA_FANFARE");

		if (numberOfExplosions > 1) {
			// 2nd explosion
			registerDelayedAction(nextExplostionDelay, new NextAction() {
				@Override
				public void run() {
					gameSoundsManager.playSound("SHOW_STAR");
					explosionManager.create(GoldStars.class.getName(),
							new Vector2(SCORE_FONT_CENTER_X - 100, cupBronze
									.getY()));
					gameActivity.getGameSoundsManager().playSound("TADA_FANFARE");
				}
			});

			if (numberOfExplosions > 2) {
				// 3.explosion
				registerDelayedAction(nextExplostionDelay * 2,
						new NextAction() {
							@Override
							public void run() {
								gameSoundsManager.playSound("SHOW_STAR");
								explosionManager.create(
										GoldStars.class.getName(),
										new Vector2(SCORE_FONT_CENTER_X + 100,
												cupSilver.getY()));
								gameActivity.getGameSoundsManager().playSound("TADA_FANFARE");
							}
						});
			}
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Acts on release only; returning false leaves the key event unconsumed.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_UP) {
			goBack();
		}
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Any touch leaves the scene and is reported as consumed.
		goBack();
		return true;
	}

	private void goBack() {
		// Sounds stop before the switch so counting or fanfare audio does not carry into level
		// selection.
		gameSoundsManager.stopAllSounds();
		gameActivity.goToLevelSelection();
	}
	
	private void addBackBtn() {
		Sprite backBtn = createGameButtonSprite(BACK_BTN_X, BTN_Y, AtlasMainGame.BUTTON_MENU_ID, new NextAction() {
			@Override
			public void run() {
				goBack();
			}
		});
		attachChild(backBtn);
	}
	
	/**
	 * Checked once in prepare, not on reset, against the current level at that time; the button
	 * starts the level numbered one higher.
	 */
	private void addPlayNextBtn() {
		// only when there is a next playable level
		if (gameActivity.currentGameLevel.getLevelNumber() < gameActivity.gameLevelManager.getMaxPlayableLevelNumber()) {
			Sprite playNextBtn = createGameButtonSprite(PLAYNEXT_BTN_X, BTN_Y, AtlasMainGame.BUTTON_NEXT_ID, new NextAction() {
				@Override
				public void run() {
					gameActivity.startNewLevel(gameActivity.currentGameLevel.getLevelNumber() + 1);
				}
			});
			attachChild(playNextBtn);
		}
	}
}
