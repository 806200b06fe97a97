/*
 * Runs a boss round in which one large sprite falls from above the screen onto a fixed landing
 * spot, and the player smashes it until its life bar is empty. The prepare step builds the life
 * bar and the invisible physics blocks. The startTheGame step drops the sprite and registers a
 * one-shot handler that holds the game in the stopped state until the sprite reaches the ground
 * line. The smash-line handler then turns each qualifying hit into score and life loss. When life
 * hits zero, the sprite explodes and the round ends, and the remaining countdown becomes a time
 * bonus.
 */
package com.zennorio.savemyflower.game;

import com.badlogic.gdx.math.Vector2;
import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.GameActivity;
import com.zennorio.savemyflower.effect.BigSpriteClouds;
import com.zennorio.savemyflower.gamelevel.BigSpriteGameLevel;
import com.zennorio.savemyflower.gamelevel.GameLevel;
import com.zennorio.savemyflower.sprite.BigSprite;
import com.zennorio.savemyflower.sprite.BigSpriteEnum;
import com.zennorio.savemyflower.sprite.FlyingSprite;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

public class BigSpriteGameScene extends GameScene {

	/**
	 * Top-left position of the enemy life bar on the score layer.
	 */
	private static final int BIGSPRITE_LIFE_Y = 10;
	private static final int BIGSPRITE_LIFE_X = 570;
	private static final int SCORE_BONUS_PER_SECOND = 1000;
	/**
	 * The next three are assigned in the constructor because two of them are derived from
	 * CAMERA_HEIGHT.
	 */
	private final int BIGSPRITE_X;
	private final int BIGSPRITE_Y_MIN;
	private final int BIGSPRITE_Y_MAX;
	private BigSprite bigSprite;
	private EnemyLife enemyLife;
	private Rectangle bigSpriteGround;
	private Rectangle bigSpriteLeftWall;
	private Rectangle bigSpriteRightWall;
	private Rectangle bigSpriteRoof;
	private Rectangle bigSpriteGroundForCollision;

	public BigSpriteGameScene(GameActivity pActivity, int width, int height) {
		super(pActivity, width, height);
		// The spawn height is picked between three and one camera heights above the top of the
		// screen. With a camera height of 480, y falls between -1440 and -480, so the sprite
		// always starts out of view.
		BIGSPRITE_Y_MIN = CAMERA_HEIGHT * -3;
		BIGSPRITE_Y_MAX = CAMERA_HEIGHT * -1;
		BIGSPRITE_X = 310;
	}

	@Override
	public void prepare(GameLevel gameLevel) {
		super.prepare(gameLevel);
		// The bar is created and attached before reset() sizes it to this level's life score.
		enemyLife = new EnemyLife(this.sceneLayers.getScoreLayer(),
				BIGSPRITE_LIFE_X, BIGSPRITE_LIFE_Y);
		enemyLife.attachToScene();

		// 185 is the side of the square ground block and also sets where the right wall stands.
		this.addBigSpriteBlockAreas(185);

		// The cast requires a BigSpriteGameLevel here; any other level type throws
		// ClassCastException.
		BigSpriteGameLevel bigLevel = (BigSpriteGameLevel) gameLevel;
		enemyLife.reset(bigLevel.getLifeScore());
	}

	@Override
	public void startTheGame() {
		super.startTheGame();
		// The sprite must exist before the ground-collision handler is registered, because that
		// handler reads bigSprite on every frame.
		this.addBigSpriteFlyingSpriteToScene();
		kyti.changeFaceToFrightened();
		registerBigSpriteGroundCollision();
	}

	private void registerBigSpriteGroundCollision() {
		this.registerUpdateHandler(new IUpdateHandler() {
			private boolean isFirstUpdate = true;

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// on first update, we stop the game until big sprite touches the
				// ground
				if (isFirstUpdate) {
					isFirstUpdate = false;
					// While isGameStopped is true, the smash-line handler skips all hits, so the
					// falling sprite cannot be damaged before it lands.
					isGameStopped = true;
					gameSoundsManager.playMusic("FALLING_WHISTLE");
				}

				if (bigSprite.collidesWith(bigSpriteGroundForCollision)) {
					isGameStopped = false;
					gameSoundsManager.stopMusic("FALLING_WHISTLE");
					gameSoundsManager.playSound(bigSprite.getGroundCollisionSound());

					// Bottom edge of the sprite; cloud bursts are placed at its left and right
					// corners on that line.
					final float collisionY = bigSprite.getY()+bigSprite.getHeight();
					
					createNewExplosion(BigSpriteClouds.class.getName(),
							new Vector2(bigSprite.getX(), collisionY));

					createNewExplosion(BigSpriteClouds.class.getName(),
							new Vector2(bigSprite.getX() + bigSprite.getWidth(), collisionY));

					// A roof is added only now, from the sprite's scaled size, so that it sits
					// above the landed sprite and not in its falling path.
					addBigSpriteRoofBlockArea(bigSprite.getWidthScaled(),
							bigSprite.getHeightScaled());
					kyti.hideLeafs();
					kyti.changeFaceToNormal();
					shakeBg();
					// Removing the handler makes the landing effects run exactly once.
					unregisterUpdateHandler(this);
				}

			}
		});
	}

	private void addBigSpriteFlyingSpriteToScene() {
		BigSpriteGameLevel bigLevel = (BigSpriteGameLevel) gameLevel;

		bigSprite = BigSpriteEnum.createObjectByEnum(bigLevel.getBigSprite(), this);

		// A slight tilt, in degrees.
		bigSprite.setRotation(.05f);

		final float x = BIGSPRITE_X;
		final float y = CalcUtils.nextRandomFloatInRange(BIGSPRITE_Y_MIN,
				BIGSPRITE_Y_MAX);

		bigSprite.setPosition(x, y);

		// Registering with the flying-sprite manager puts the sprite in the list that the
		// smash-line handler iterates.
		flyingSpriteManager.addSprite(bigSprite);

		this.scenePhysicsManager.addBigSprite(bigSprite);

	}

	private void addBigSpriteRoofBlockArea(float bigSpriteWidth,
			float bigSpriteHeight) {

		// A 1 px full-width box placed 15 px above the landed sprite's top. With the ground at 440
		// and a scaled height of 185, its y is 240.
		bigSpriteRoof = new Rectangle(0, bigSpriteGround.getY()
				- bigSpriteHeight - 15, CAMERA_WIDTH, 1, vertexBufferObjectManager);

		if (!isDebugVisibleRoadBlockSprites) {
			bigSpriteRoof.setVisible(false);
		}

		// These blocks are static, so per-frame entity updates are skipped.
		bigSpriteRoof.setIgnoreUpdate(true);

		this.scenePhysicsManager.addRoadBlockBoxArea(bigSpriteRoof);
	}

	private void addBigSpriteBlockAreas(float bigSpriteSize) {

		// A square at (305, 440) registered as a circular obstacle, acting as the surface the
		// sprite rests on.
		this.bigSpriteGround = new Rectangle(305, 440, bigSpriteSize,
				bigSpriteSize, vertexBufferObjectManager);

		// Both walls are 1 px wide. They start five camera heights above the screen and are six
		// camera heights tall, so they cover the whole fall down to one camera height below the
		// top. The right wall is at 310 + 185 + 10 = 505.
		this.bigSpriteLeftWall = new Rectangle(305, CAMERA_HEIGHT * -5,
				1, CAMERA_HEIGHT * 6, vertexBufferObjectManager);

		this.bigSpriteRightWall = new Rectangle(BIGSPRITE_X + bigSpriteSize
				+ 10, CAMERA_HEIGHT * -5, 1, CAMERA_HEIGHT * 6,
				vertexBufferObjectManager);

		// This line is used only for collidesWith in the landing handler and is never given to the
		// physics manager.
		this.bigSpriteGroundForCollision = new Rectangle(0,
				bigSpriteGround.getY() - 20, CAMERA_WIDTH, 1,
				vertexBufferObjectManager);

		if (!isDebugVisibleRoadBlockSprites) {
			bigSpriteGround.setVisible(false);
			bigSpriteLeftWall.setVisible(false);
			bigSpriteRightWall.setVisible(false);
			this.bigSpriteGroundForCollision.setVisible(false);
		}

		bigSpriteGround.setIgnoreUpdate(true);
		this.bigSpriteLeftWall.setIgnoreUpdate(true);
		this.bigSpriteRightWall.setIgnoreUpdate(true);
		this.bigSpriteGroundForCollision.setIgnoreUpdate(true);

		this.scenePhysicsManager.addRoadBlockCircleArea(bigSpriteGround);
		this.scenePhysicsManager.addRoadBlockBoxArea(bigSpriteLeftWall);
		this.scenePhysicsManager.addRoadBlockBoxArea(bigSpriteRightWall);
	}

	@Override
	protected Vector2 resolveCollisionCoords(Sprite sprite,
			final SmashLine smashLine) {
		// Hits are placed where the smash line reports contact, not derived from the sprite.
		return smashLine.getCollisionCoords();
	}

	@Override
	public boolean hasUserFailed() {
		// The round counts as failed whenever the enemy still has life at the time of the check.
		return !this.enemyLife.isDead();
	}

	private void explodeBigSprite() {
		this.gameSoundsManager.playSound("DYNAMITE_EXPLOSION");
		this.bigSprite.setVisible(false);
		this.kyti.showLeafs();
		// The explosion is centred horizontally on the rotation centre and raised to half the
		// rotation-centre height.
		Vector2 explosionCoords = new Vector2(bigSprite.getX()
				+ bigSprite.getRotationCenterX(), bigSprite.getY()
				+ bigSprite.getRotationCenterY() / 2);
		createNewExplosion(bigSprite.getFinalExplosionClassName(),
				explosionCoords);

		createNewExplosion(BigSpriteClouds.class.getName(), explosionCoords);
	}

	@Override
	protected void registerCollisionWithSmashLine() {
		this.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {

				// The line is redrawn every frame, even while the game is stopped during the fall.
				smashLine.redraw();

				if (!isGameStopped) {
					for (final FlyingSprite flyingSprite : flyingSpriteManager
							.getSpriteList()) {
						boolean isIntersected = smashLine
								.collidesWith(flyingSprite);
						// For sprites that allow repeated hits, leaving the line clears isHit, so
						// the next swipe through it can count again.
						if (!isIntersected && flyingSprite.canBeHitMultipleTimes) {
							// allow collision next frame
							flyingSprite.isHit = false;
						}

						if (!flyingSprite.isHit
								&& smashLine.isStrongEnoughToHitObject()
								&& isIntersected) {

							gameSoundsManager.playSound(flyingSprite);

							// The ratio passed in is the remaining life before this hit is
							// subtracted.
							flyingSprite.onHit(enemyLife
									.getRemainingLifeNormalized());

							final Vector2 collisionCoords = resolveCollisionCoords(
									flyingSprite, smashLine);

							showFlash(collisionCoords);

							createNewExplosion(
									flyingSprite.getExplosionClassName(),
									collisionCoords);

							createNewExplosion(
									flyingSprite
											.getSecondaryExplosionClassName(),
									collisionCoords);

							smashSprite(
									flyingSprite,
									smashLine.isSmashingLeft() ? -smashLine
											.getPower() : smashLine.getPower());
							gameSoundsManager.playPunch();
							// The same value is both added to the score and taken from the enemy's
							// life.
							int smashedScore = resolveSmashedScore();
							addAndWriteScore(smashedScore);
							enemyLife.hit(smashedScore);

							// The explosion and the round end happen on the hit that empties the
							// bar.
							if (enemyLife.isDead()) {
								explodeBigSprite();
								endTheGame();
							}
						}
					}
				}

			}
		});
	}

	@Override
	public String getBonusText() {
		return "TIME BONUS " + currentCountDown + " x " + SCORE_BONUS_PER_SECOND;
	}
	@Override
	protected int getBonusScore() {
		// The remaining countdown times 1000; for example, 12 seconds left gives 12000.
		return (currentCountDown * SCORE_BONUS_PER_SECOND);
	}
	
	@Override
	public void onPause() {
		// Stops the falling whistle in case the pause comes before the sprite has landed.
		this.gameSoundsManager.stopMusic("FALLING_WHISTLE");
	}

}
