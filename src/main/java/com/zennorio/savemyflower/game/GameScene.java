/*
 * Runs one timed round of a swipe game. It builds the background, clouds, the character, score and
 * countdown text, a pause button and a Box2D physics world, then hands touch input to a SmashLine.
 * A repeating one-second timer counts down while the game is not stopped or paused; at zero it
 * calls endTheGame. endTheGame zooms the camera in, plays an ending animation chosen by
 * hasUserFailed, then tells the activity the game is over. loadResources must run before prepare,
 * because prepare builds its Text entities with the font that loadResources sets. isGameStopped is
 * shared state that gates both the countdown and the start of play.
 */
package com.zennorio.savemyflower.game;

import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.BaseScene;
import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.Device;
import com.zennorio.savemyflower.GameActivity;
import com.zennorio.savemyflower.GameTextures;
import com.zennorio.savemyflower.ScenePhysicsManager;
import com.zennorio.savemyflower.SpriteAnimator;
import com.zennorio.savemyflower.SpriteManager;
import com.zennorio.savemyflower.audio.GameSoundsManager;
import com.zennorio.savemyflower.effect.DoubleFlash;
import com.zennorio.savemyflower.effect.ExplosionManager;
import com.zennorio.savemyflower.effect.Flash;
import com.zennorio.savemyflower.effect.MegaCombo;
import com.zennorio.savemyflower.effect.Petals;
import com.zennorio.savemyflower.effect.SuperCombo;
import com.zennorio.savemyflower.effect.TripleFlash;
import com.zennorio.savemyflower.gamelevel.GameLevel;
import com.zennorio.savemyflower.sprite.FlyingSprite;
import com.zennorio.savemyflower.sprite.FlyingSpritesManager;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.StrokeFont;

public abstract class GameScene extends BaseScene implements IOnSceneTouchListener, View.OnKeyListener {

	protected static final int GAMESCORE_X = 10;
	protected static final int GAMESCORE_Y = 10;
	private static final String SCORE_TEXT = "SCORE";
	private static final float PAUSE_BETWEEN_FINISHED_GAME_AND_SCORESCENE = 3f;
	protected GameLevel gameLevel;
	public final SceneLayers sceneLayers;
	protected ExplosionManager explosionManager;

	protected GameSoundsManager gameSoundsManager;
	protected GameTextures gameTextures;
	/**
	 * Default length of a round; setGameDurationInSeconds replaces it with the level's duration.
	 */
	private int gameDurationInSeconds = 20;
	private Text countdownText;
	private StrokeFont gameFont;
	protected Rectangle kytiHill = null;

	private PhysicsWorld mPhysicsWorld;

	private static final int PHYSIC_VELOCITY_ITERATIONS = 4;
	private static final int PHYSIC_POSITION_ITERATIONS = 4;

	/** Base gravityY factor, higher means harder, lower means easier */
	protected float gameSpeedFactor = 1f;

	private static float mGravityX = 0f;
	/**
	 * Evaluated once when the instance is built, so with the default factor it is 1 * 12 = 12;
	 * changing gameSpeedFactor afterwards does not update it.
	 */
	protected float mGravityY = gameSpeedFactor * 12;
	/**
	 * Divisor for pixel to physics-unit conversion, e.g. 320 pixels become 10 units.
	 */
	private static final float SCENE_UNITS_PER_ONE_PHYSICWORLD = 32;

	private static final int COUNTDOWN_TEXT_X = 755;
	private static final int COUNTDOWN_TEXT_Y = 65;

	/**
	 * Multiplied by the smash power to get the horizontal kick, so a power of 3 gives an x
	 * velocity of -3.
	 */
	private static float spriteSideKickBoost = -1;

	protected static final int KYTI_X = 350;
	protected static final int KYTI_Y = 273;

	private static final int PAUSE_BTN_X = 724;

	private static final int PAUSE_BTN_Y = 404;
	protected Kyti kyti;

	/**
	 * Invisible 48x48 rectangle placed 20 pixels right of and below the character; explodePetals
	 * uses its centre as the petal burst point.
	 */
	protected Rectangle kytiCollisionRectagle;

	protected FlyingSpritesManager flyingSpriteManager;

	private int currentScore = 0;
	protected int scoreMultiplier = 1;
	protected Sprite bg;
	protected ScenePhysicsManager scenePhysicsManager;
	private Text scoreText;
	/**
	 * True while a welcome bubble is shown and after the round ends; the countdown does not tick
	 * while it is set.
	 */
	protected boolean isGameStopped = false;

	/**
	 * Takes the default 20 at construction; prepareGameLevel resets it from the level.
	 */
	protected int currentCountDown = gameDurationInSeconds;
	protected SmashLine smashLine;
	/**
	 * Static, so both flags apply to every GameScene instance at once.
	 */
	protected static boolean isCountDownTurnedOff = false;
	protected static boolean isDebugVisibleRoadBlockSprites = false;
	private Sprite pauseBtn;

	private BubbleInfo bubbleInfo;
	private boolean isCountDownPaused;

	/**
	 * Zoom changes are applied once per update, not scaled by elapsed time, so their speed follows
	 * the frame rate.
	 */
	private static final float ZOOMOUT_STEP = 0.05f;
	private static final float ZOOMIN_STEP = 0.015f;
	private static final float ZOOMIN_FACTOR = 1.35f;

	private boolean isDeviceLessPowerful = false;

	public GameScene(GameActivity gameActivity, int cw, int ch) {
		super(gameActivity, cw, ch);
		// Cached once so the getter at the end of the class does not query the device again.
		isDeviceLessPowerful = Device.isDeviceLessPowerful(gameActivity);
		sceneLayers = new SceneLayers(this);
		explosionManager = new ExplosionManager( //
				sceneLayers.getExplosionLayer(), //
				this //
		);
	}

	/**
	 * This gets the score for the current game session
	 * 
	 * @return score
	 */
	public int getGameScore() {
		// Subclasses add extra points through getBonusScore, which adds nothing here.
		return currentScore + getBonusScore();
	}

	protected int getBonusScore() {
		return 0;
	}

	public boolean hasUserFailed() {
		// Defaults to failure, so endTheGame takes the angry or burned ending unless a subclass
		// overrides this.
		return true;
	}

	/**
	 * Resets the scene for a new level without rebuilding entities, so prepare must have created
	 * kyti, smashLine, countdownText, scoreText and bubbleInfo first.
	 */
	protected void prepareGameLevel(GameLevel gameLevel) {
		this.gameLevel = gameLevel;
		clearChildScene(); // score / main menu/reset/continue scene
		// Clears every update handler, then re-registers physics, line redraw and a fresh
		// countdown, so repeated levels never stack duplicate timers.
		resetEngine();
		kyti.reset();
		smashLine.reset();
		// Also copies the duration into currentCountDown, so the text written just after shows the
		// full level time.
		setGameDurationInSeconds(gameLevel.getDuration());
		countdownText.setVisible(true);
		writeCountDownText();
		removeCurrentFlyingSprites();
		removeKytiHillBlockArea();
		currentScore = 0;
		scoreMultiplier = 1;
		scoreText.setText(SCORE_TEXT + " " + currentScore);
		// With a welcome bubble the game stays stopped and zoomed in until startTheGame is called;
		// level 1 also shows the swipe hint.
		if (!gameLevel.skipBubbleInfo) {
			isGameStopped = true;
			cameraZoomIn();
			bubbleInfo.show(gameLevel.getWelcomeMessage());
			if (gameLevel.getLevelNumber() == 1) {
				bubbleInfo.showHowToSwipe();
			}
		} else {
			bubbleInfo.hide();
			startTheGame();
		}
	}

	/**
	 * Each handler registered below must follow clearUpdateHandlers, because that call also
	 * removes the physics world; without re-registering it, bodies would stop moving.
	 */
	protected void resetEngine() {
		bg.clearEntityModifiers();
		clearEntityModifiers();
		clearUpdateHandlers();
		scenePhysicsManager.removeAllObjects();

		registerUpdateHandler(scenePhysicsManager.getPhysicsWorld());

		registerCollisionWithSmashLine();

		registerAndStartCountDown();

		explosionManager.reset();
	}

	/**
	 * Unlike resetEngine, this leaves update handlers in place and only removes bodies and
	 * explosions.
	 */
	private void cleanUp() {
		scenePhysicsManager.removeAllObjects();
		explosionManager.reset();
	}

	public void _debug_resetForDebugScoreScene(int score) {
		reset();
		// A countdown of 1 makes the next timer tick reach zero and end the game with the given
		// score.
		currentCountDown = 1;
		currentScore = score;
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		// DOWN starts the line, MOVE extends it and plays a swoosh at its power truncated to an
		// int, and UP clears it. Returning true consumes every touch.
		int action = pSceneTouchEvent.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			smashLine.pushCoords(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			break;
		case MotionEvent.ACTION_UP:
			smashLine.reset();
			break;
		case MotionEvent.ACTION_MOVE:
			smashLine.pushCoords(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			gameSoundsManager.playSwoshByHitPower((int) smashLine.getPower());
			break;
		}

		return true;
	}

	@Override
	public void loadResources() {
		gameSoundsManager = gameActivity.getGameSoundsManager();
		gameTextures = gameActivity.getGameTextures();
		gameFont = AppContext.i().getFontGallery().getGameScoreFont();
	}

	public void prepare(final GameLevel gameLevel) {
		// Physics starts with standard Earth gravity, but setWorldGravity replaces it straight
		// away with (0, mGravityY).
		super.reset();
		bubbleInfo = new BubbleInfo(this, sceneLayers.getScoreLayer());
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.STANDARD_GRAVITY), false, PHYSIC_VELOCITY_ITERATIONS,
				PHYSIC_POSITION_ITERATIONS);
		setWorldGravity();
		scenePhysicsManager = new ScenePhysicsManager(sceneLayers.getFlyingSpritesLayer(), mPhysicsWorld);
		flyingSpriteManager = new FlyingSpritesManager();

		// Weaker devices get the smaller background, scaled by 2 from its top-left corner.
		if (Device.isDeviceLessPowerful(gameActivity)) {
			bg = createGameSprite(0, 0, AtlasMainGame.BG_JUNKYARD_400X240_ID);
			SpriteManager.scaleByTopLeftCorner(bg, 2f);
		} else {
			bg = createGameSprite(0, 0, AtlasMainGame.BG_JUNKYARD_800X480_ID);
		}
		sceneLayers.getBgLayer().attachChild(bg);

		addBgClouds();
		placeKytiOnScene();

		IEntity scoreLayer = sceneLayers.getScoreLayer();

		scoreText = new Text(GAMESCORE_X, GAMESCORE_Y, gameFont, "", 40, vertexBufferObjectManager);
		scoreLayer.attachChild(scoreText);

		addCountDown();
		prepareSmashCollisionLine();

		addPauseBtn();

		setOnSceneTouchListener(this);

		// prepareGameLevel calls resetEngine again; the first call's handlers are cleared there,
		// so only one set stays registered.
		resetEngine();

		prepareGameLevel(gameLevel);
	}

	private void addBgClouds() {
		float duration = 40f;
		// add 4 clouds
		addBgCloud(0, CAMERA_WIDTH * 1.2f, CalcUtils.nextRandomFloatInRange(0, 40), 0.5f, 0.6f, duration * 2.5f);
		addBgCloud(0, CAMERA_WIDTH * 1.2f, CalcUtils.nextRandomFloatInRange(10, 40), 0.6f, 0.6f, duration * 2.1f);
		addBgCloud(0, CAMERA_WIDTH * 1.30f, CalcUtils.nextRandomFloatInRange(-40, -10), 1.0f, 0.8f, duration * 1.7f);
		addBgCloud(0, CAMERA_WIDTH * 1.1f, CalcUtils.nextRandomFloatInRange(30, 80), 1.5f, 1.0f, duration);
	}

	private void addBgCloud(float startX, float endX, float y, float z, float alpha, float duration) {
		Sprite cloud = createGameSprite(0, y, AtlasMainGame.CLOUD_SKY_ID);
		cloud.setScale(z);
		cloud.setAlpha(alpha);
		sceneLayers.getBgLayer().attachChild(cloud);
		// The end x lies one and a half scaled widths left of startX; with startX 0 the cloud
		// finishes fully past the left edge.
		float firstCloudEndX = startX - 1.5f * cloud.getWidthScaled();
		SpriteAnimator.animateLinearFromRightToLeftOnRandomX(cloud, duration, firstCloudEndX, endX);
	}

	private void placeKytiOnScene() {
		kyti = new Kyti(sceneLayers.getKytiLayer(), this, getX(KYTI_X), getY(KYTI_Y));
		kyti.attachToScene();
		kytiCollisionRectagle = new Rectangle(getX(KYTI_X + 20), getY(KYTI_Y + 20), 48, 48, vertexBufferObjectManager);
		kytiCollisionRectagle.setVisible(false);
		// The rectangle only marks a position, so it is hidden and skips per-frame updates.
		kytiCollisionRectagle.setIgnoreUpdate(true);
		sceneLayers.getFlyingSpritesLayer().attachChild(kytiCollisionRectagle);
	}

	private void removeKytiHillBlockArea() {
		// The hill rectangle is only set elsewhere; when present it is detached and disposed
		// before the next level.
		if (kytiHill != null) {
			kytiHill.detachSelf();
			kytiHill.dispose();
			kytiHill = null;
		}
	}

	private void prepareSmashCollisionLine() {
		smashLine = new SmashLine(sceneLayers.getSmashLineLayer(), CAMERA_WIDTH, vertexBufferObjectManager);
	}

	private void addCountDown() {
		countdownText = new Text(getX(COUNTDOWN_TEXT_X), getY(COUNTDOWN_TEXT_Y), gameFont, "", 6, vertexBufferObjectManager);
		sceneLayers.getScoreLayer().attachChild(countdownText);
		writeCountDownText();
	}

	/**
	 * A repeating one-second timer. It skips ticks while the countdown is turned off, the game is
	 * stopped, the countdown is paused or the engine is not running.
	 */
	private void registerAndStartCountDown() {
		isCountDownPaused = false;
		registerUpdateHandler(new TimerHandler(1, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (!isCountDownTurnedOff && !isGameStopped && !isCountDownPaused && gameActivity.getEngine().isRunning()) {
					// The decrement stops at zero. A 3-second round shows 2, 1 and 0, and ends on
					// the third tick. A round with duration 0 ends on its first tick.
					if (currentCountDown > 0) { // stop on 0
						currentCountDown--;
						writeCountDownText();
					}
					if (currentCountDown <= 0) {
						gameSoundsManager.playSound("RING");
						// endTheGame sets isGameStopped, so later ticks of this timer do nothing.
						endTheGame();
					}
				}
			}
		}));
	}

	public void pauseContDown() {
		isCountDownPaused = true;
	}

	public void resumeContDown() {
		isCountDownPaused = false;
	}

	private void writeCountDownText() {
		countdownText.setText(currentCountDown + "");
	}

	/**
	 * this should set FlyingSprite position wherever you want it
	 * 
	 * @param flyingSprite
	 * @param leftX
	 * @param lowerY
	 */
	protected void moveFlyingSpriteToPosition(final FlyingSprite flyingSprite, final float leftX, final float lowerY) {
		// The body is placed in physics units, e.g. 64 and 96 pixels become 2 and 3. Its angle is
		// set to 0, then the sprite gets the same position in pixels.
		final float convertedLeftX = convertPixelsToSceneUnits(leftX);
		final float convertedLowerY = convertPixelsToSceneUnits(lowerY);
		final Body body = (Body) flyingSprite.getUserData();
		body.setTransform(convertedLeftX, convertedLowerY, 0);
		// finally, position the sprite appropriately
		flyingSprite.setPosition(leftX, lowerY);
	}

	/**
	 * Each frame only redraws the current swipe line.
	 */
	protected void registerCollisionWithSmashLine() {
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				smashLine.redraw();
			}

			@Override
			public void reset() {
			}
		});

	}

	protected void showFlash(final Vector2 collisionCoords) {
		createNewExplosion(Flash.class.getName(), collisionCoords);
	}

	/**
	 * Stacks two double flashes under the combo label at the same point; the mega combo below uses
	 * three triple flashes.
	 */
	protected void showSuperCombo(final Vector2 coords) {
		gameSoundsManager.playSound("SUPER_COMBO");
		createNewExplosion(DoubleFlash.class.getName(), coords);
		createNewExplosion(DoubleFlash.class.getName(), coords);
		createNewExplosion(SuperCombo.class.getName(), coords);
	}

	protected void showMegaCombo(final Vector2 coords) {
		gameSoundsManager.playSound("MEGA_COMBO");
		createNewExplosion(TripleFlash.class.getName(), coords);
		createNewExplosion(TripleFlash.class.getName(), coords);
		createNewExplosion(TripleFlash.class.getName(), coords);
		createNewExplosion(MegaCombo.class.getName(), coords);
	}

	public void createNewExplosion(final String explosionClassName, final Vector2 explosionCoords) {
		explosionManager.create(explosionClassName, explosionCoords);
	}

	protected void addAndWriteScore(int scoreToAdd) {
		currentScore += scoreToAdd;
		// The score never drops below zero, e.g. 5 plus -20 gives 0.
		currentScore = Math.max(0, currentScore);
		scoreText.setText(SCORE_TEXT + " " + currentScore);
	}

	protected void endTheGame() {
		isGameStopped = true;
		// The timer unregisters itself on its first tick, so the ending starts once, after a
		// one-second delay.
		registerUpdateHandler(new TimerHandler(1, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				cameraSmoothZoomIn(new NextAction() {
					@Override
					public void run() {
						final NextAction gameOverAction = new NextAction() {
							@Override
							public void run() {
								cleanUp();
								gameActivity.gameIsOver();
							}
						};
						// Failed with a burned character waits 2 seconds; failed otherwise plays
						// the angry animation; success plays the survived one. Each path finishes
						// with cleanUp and gameIsOver.
						if (hasUserFailed()) {
							if (kyti.isBurned()) {
								registerDelayedAction(2f, gameOverAction);
							} else {
								kyti.startAngryAnimation(gameOverAction);
							}
						} else {
							kyti.startSurvivedAnimation(gameOverAction);
						}
					}
				});
			}
		}));
	}

	private void setWorldGravity() {
		// Vector2 comes from AndEngine's pool rather than a new allocation.
		final Vector2 gravity = Vector2Pool.obtain(GameScene.mGravityX, this.mGravityY);
		this.mPhysicsWorld.setGravity(gravity);
	}

	/**
	 * Kicks the sprite upwards and sideways depending on the smash power and
	 * gives it a random spin
	 * 
	 * @param sprite
	 * @param smashPower
	 */
	protected void smashSprite(final Sprite sprite, final float smashPower) {
		// The user data must be the sprite's Body. Vertical velocity is -mGravityY, e.g. -12 with
		// default gravity, which is upward since gravity pulls along positive y.
		Body spriteBody = (Body) sprite.getUserData();
		float howMuchKickSpriteToRightOrLeft = spriteSideKickBoost * smashPower;
		spriteBody.setLinearVelocity(howMuchKickSpriteToRightOrLeft, mGravityY * -1);
		// Random signed spin scaled by 5.
		spriteBody.setAngularVelocity(CalcUtils.nextRandomSignedFloat() * 5);
	}

	private void removeCurrentFlyingSprites() {
		// Each sprite is detached and disposed before the manager's list is emptied.
		for (FlyingSprite sp : flyingSpriteManager.getSpriteList()) {
			sp.detachSelf();
			sp.dispose();
		}
		flyingSpriteManager.clearSpriteList();
	}

	private float convertPixelsToSceneUnits(float pixels) {
		return pixels / SCENE_UNITS_PER_ONE_PHYSICWORLD;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// A released back key during the welcome bubble returns to level selection. Otherwise a
		// child scene that listens for keys gets the event. Returning false never consumes it
		// here.
		if (bubbleInfo.isActive() && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			gameActivity.goToLevelSelection();
		} else if (getChildScene() != null && getChildScene() instanceof View.OnKeyListener) {
			((View.OnKeyListener) getChildScene()).onKey(gameActivity.getCurrentFocus(), keyCode, event);
		}
		return false;
	}

	private void addPauseBtn() {
		pauseBtn = createGameButtonSprite(PAUSE_BTN_X, PAUSE_BTN_Y, AtlasMainGame.BUTTON_PAUSE_ID, new NextAction() {
			@Override
			public void run() {
				// Taps are ignored while the swipe is strong enough to hit objects, so a swipe
				// passing over the button does not pause the game.
				if (!smashLine.isStrongEnoughToHitObject()) {
					smashLine.reset();
					gameActivity.pauseGame();
				}
			}
		});
		pauseBtn.setAlpha(0.5f);
		sceneLayers.getScoreLayer().attachChild(pauseBtn);
	}

	protected void explodePetals() {
		// The burst point is the rectangle's position plus its rotation centre, i.e. its middle.
		float x = kytiCollisionRectagle.getX() + kytiCollisionRectagle.getRotationCenterX();
		float y = kytiCollisionRectagle.getY() + kytiCollisionRectagle.getRotationCenterY();
		createNewExplosion(Petals.class.getName(), new Vector2(x, y));
	}

	public void startTheGame() {
		clearChildScene();
		// Clears any line left over from touches made while the bubble was shown.
		smashLine.reset();
		isGameStopped = false;
		playAmbientMusic();
	}

	protected void playAmbientMusic() {
		gameSoundsManager.playMusic("GAME_AMBIENT");
	}

	protected void pauseAmbientMusic() {
		gameSoundsManager.stopMusic("GAME_AMBIENT");
	}

	protected Vector2 resolveCollisionCoords(Sprite sprite, SmashLine smashLine) {
		// Uses the sprite's rotation centre as the hit point.
		float x = sprite.getX() + (sprite.getRotationCenterX());
		float y = sprite.getY() + (sprite.getRotationCenterY());
		return new Vector2(x, y);
	}

	protected int resolveSmashedScore() {
		// Power is truncated before multiplying, e.g. multiplier 2 and power 3.7 give 2 * 10 * 3 =
		// 60.
		return (scoreMultiplier * 10) * ((int) smashLine.getPower());
	}

	public void setGameDurationInSeconds(int gameDurationInSeconds) {
		// Also resets the running countdown to the new duration.
		this.gameDurationInSeconds = gameDurationInSeconds;
		currentCountDown = gameDurationInSeconds;
	}

	protected void shakeBg() {
		// Six 0.05-second steps, 0.3 seconds in all, move the scale through 1.2, 0.9, 1.1, 1.0,
		// 1.1 and back to 1.0 of the current scale.
		final float myDefaultScale = SpriteManager.getScale(this.bg);
		final float myMaxScale = myDefaultScale * 1.2f;
		final float myMidScale = myDefaultScale * 1.1f;
		final float myMinScale = myDefaultScale * 0.9f;
		final float duration = 0.05f;
		final SequenceEntityModifier entityModifier = new SequenceEntityModifier(new ScaleModifier(duration, myDefaultScale,
				myMaxScale), new ScaleModifier(duration, myMaxScale, myMinScale), new ScaleModifier(duration, myMinScale,
				myMidScale), new ScaleModifier(duration, myMidScale, myDefaultScale), new ScaleModifier(duration,
				myDefaultScale, myMidScale), new ScaleModifier(duration, myMidScale, myDefaultScale));

		// Clearing first keeps repeated shakes from stacking modifiers on the background.
		this.bg.clearEntityModifiers();
		this.bg.registerEntityModifier(entityModifier);
	}

	public String getBonusText() {
		return "";
	}

	public void onPause() {
	}

	public void cameraZoomIn() {
		// Jumps to the zoom straight away, with no animation.
		gameActivity.camera.setZoomFactor(ZOOMIN_FACTOR);
	}

	public void cameraSmoothZoomIn(final NextAction afterZoomAction) {
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Each update adds 0.015, so going from zoom 1 to 1.35 takes 24 updates. The
				// action runs once, after the factor is clamped to 1.35.
				float newZoomFactor = gameActivity.camera.getZoomFactor() + ZOOMIN_STEP;
				if (newZoomFactor >= ZOOMIN_FACTOR) {
					gameActivity.camera.setZoomFactor(ZOOMIN_FACTOR);
					unregisterUpdateHandler(this);
					afterZoomAction.run();
				} else {
					gameActivity.camera.setZoomFactor(newZoomFactor);
				}
			}

			@Override
			public void reset() {
			}
		});
	}

	public void cameraSmoothZoomOut() {
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Each update subtracts 0.05, so going from 1.35 back to 1 takes about seven
				// updates, and the result is clamped at 1.
				float newZoomFactor = gameActivity.camera.getZoomFactor() - ZOOMOUT_STEP;
				if (newZoomFactor <= 1) {
					gameActivity.camera.setZoomFactor(1);
					unregisterUpdateHandler(this);
				} else {
					gameActivity.camera.setZoomFactor(newZoomFactor);
				}
			}

			@Override
			public void reset() {
			}
		});
	}

	public boolean isGameStopped() {
		return isGameStopped;
	}

	public boolean isDeviceLessPowerful() {
		return isDeviceLessPowerful;
	}

}
