/*
 * Runs a level where sprites are thrown into the screen and the player smashes them with a swipe
 * line. A sprite that reaches the kyti's collision rectangle costs a life, and losing all three
 * lives ends the game. Each frame, one update handler checks the swipe line and the kyti for hits
 * and pays out score and combos, while a second recycles sprites that leave the playground
 * rectangle. prepare must run before these handlers, since they use perfectHit and kytiLives. The
 * gold fish and snow man shows share isActiveExtraShow and extraShowBg, so only one of them can
 * run at a time.
 */
package com.zennorio.savemyflower.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.GameActivity;
import com.zennorio.savemyflower.SpriteManager;
import com.zennorio.savemyflower.effect.HitFriendMalus;
import com.zennorio.savemyflower.effect.TwiceScore;
import com.zennorio.savemyflower.gamelevel.FSThrowPrecision;
import com.zennorio.savemyflower.gamelevel.FSThrowSide;
import com.zennorio.savemyflower.gamelevel.FSThrowingScenarioFactory;
import com.zennorio.savemyflower.gamelevel.FSThrowingScenarioManager;
import com.zennorio.savemyflower.gamelevel.GameLevel;
import com.zennorio.savemyflower.sprite.FlyingSprite;
import com.zennorio.savemyflower.sprite.FlyingSpriteEnum;
import com.zennorio.savemyflower.sprite.impl.Dynamite;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

public class FlyingSpritesGameScene extends GameScene {

  /**
   * Multiplier on the upward launch speed, relative to gravity, used in getSpriteStartingVelocity.
   */
  private static final float FIRE_OFF_POWER = 1.4f;
  /**
   * Score added in place of a normal hit score when a friend sprite is smashed.
   */
  protected static final int HIT_FRIEND_MALUS = -5000;
  /**
   * End-of-level bonus per unused life; for example, two saved lives give 10000.
   */
  protected final static int SCORE_BONUS_PER_LIFE = 5000;
  private static final int LIFE_X = 620;
  private static final int LIFE_Y = 5;
  /**
   * Also the combo threshold in the smash handler: a combo total of exactly this value is a super
   * combo, and a larger total is a mega combo.
   */
  private static final int MAX_LIVES = 3;
  /**
   * The only constructor argument of the combo history list below.
   */
  private static final int THE_HIGHER_COMBO_IS_EASIER = 7;
  /**
   * Set while the gold fish or snow man show runs, so a second show cannot start on top of it.
   */
  private boolean isActiveExtraShow;
  /**
   * Stays between 0 and MAX_LIVES; nextLifeIsLost will not push it past that.
   */
  private int lostLifes = 0;

  /**
   * The bounds reach beyond the camera on every side, so sprites still flying just off screen are
   * kept. Any sprite outside them is recycled by the out-of-playground handler.
   */
  protected static final int PLAYGROUND_X1 = -100;
  protected static final int PLAYGROUND_X2 = 810;
  protected static final int PLAYGROUND_Y1 = -400;
  protected static final int PLAYGROUND_Y2 = 490;
  /**
   * Horizontal gap left free on each side of the camera center when LEFT or RIGHT throw positions
   * are picked.
   */
  private static final int PROTECTION_ZONE_AROUND_KYTKA = 200;

  /**
   * Background of the running extra show; it is null when no show runs.
   */
  Sprite extraShowBg = null;
  private KytiLives kytiLives;
  private NumberOfSmashedObjectsList numberOfSmashedObjectsList = new NumberOfSmashedObjectsList(
      THE_HIGHER_COMBO_IS_EASIER);
  private PerfectHit perfectHit;
  /**
   * Drives the level's throws. snowManScenarioManager is created fresh for each snow man show.
   */
  FSThrowingScenarioManager scenarioManager = new FSThrowingScenarioManager(this);
  FSThrowingScenarioManager snowManScenarioManager;

  public FlyingSpritesGameScene(final GameActivity activity, final int width, final int height) {
    super(activity, width, height);
  }


  @Override
  public boolean hasUserFailed() {
    return this.lostLifes >= MAX_LIVES;
  }

  @Override
  public void prepare(final GameLevel level) {
    // Lives and the show flag are reset here, so a replayed level starts with all lives and no
    // show.
    super.prepare(level);
    this.perfectHit = new PerfectHit(this);
    this.kytiLives = new KytiLives(this.sceneLayers.getScoreLayer(), LIFE_X, LIFE_Y);
    this.kytiLives.attachToScene();
    this.lostLifes = 0;
    this.kytiLives.showAll();

    this.isActiveExtraShow = false;
    // Guarded by a null check, so repeated prepare calls do not register a second block area.
    addKytiHillBlockArea();
    // Drops a background left over from a show that was still running.
    removeExtraShowBg();
  }

  @Override
  public void startTheGame() {
    super.startTheGame();
    // The level's throwing scenario starts only after the base class has started the game.
    this.scenarioManager.activateScenario(this.gameLevel.getThrowingScenario());

  }

  public FlyingSprite addFlyingSpriteByEnum(final FlyingSpriteEnum flyingSpriteEnum) {
    final FlyingSprite newFlyingSprite = FlyingSpriteEnum.createObjectByEnum(flyingSpriteEnum,
        this);
    this.flyingSpriteManager.addSprite(newFlyingSprite);
    // Destructor and friend sprites are registered with the physics manager apart from ordinary
    // ones.
    if (newFlyingSprite.isDestructor || newFlyingSprite.isFriend) {
      this.scenePhysicsManager.addDestructorFlyingSprite(newFlyingSprite);
    } else {
      this.scenePhysicsManager.addFlyingSprite(newFlyingSprite);
    }
    return newFlyingSprite;
  }

  /**
   * Builds a 120 by 120 rectangle centered horizontally under the kyti, 10 pixels below it. For a
   * kyti 80 wide, x is KYTI_X - 20. It is registered as a circular road block area.
   */
  private void addKytiHillBlockArea() {
    if (this.kytiHill == null) {
      this.kytiHill = new Rectangle(
          KYTI_X - (120 - this.kyti.getWidth()) / 2,
          KYTI_Y + this.kyti.getHeight() + 10,
          120, 120, this.vertexBufferObjectManager);
      if (!isDebugVisibleRoadBlockSprites) {
        this.kytiHill.setVisible(false);
      }
      // The rectangle only serves as a physics shape, so its per-frame entity updates are skipped.
      this.kytiHill.setIgnoreUpdate(true);
      this.scenePhysicsManager.addRoadBlockCircleArea(this.kytiHill);
    }
  }

  private void nextLifeIsLost() {
    // The guard stops hits that arrive after the last life from calling endTheGame again.
    if (this.lostLifes < MAX_LIVES) {
      this.lostLifes++;
      // Life icons are indexed from 1, so the first lost life hides icon 1.
      this.kytiLives.hideLife(this.lostLifes);
      this.kyti.changeLookByLostLives(this.lostLifes);
      if (this.lostLifes >= MAX_LIVES) {
        endTheGame();
      }
    }
  }

  /**
   * Ends the game at once, hiding every life icon no matter how many were already lost.
   */
  private void allLivesAreLost() {
    this.lostLifes = MAX_LIVES;
    for (int i = 1; i <= MAX_LIVES; i++) {
      this.kytiLives.hideLife(i);
    }
    this.kyti.changeLookByLostLives(this.lostLifes);
    endTheGame();
  }

  @Override
  protected void registerCollisionWithSmashLine() {
    // Runs every frame. Sprites to remove are only collected inside the loop and removed after it
    // finishes.
    registerUpdateHandler(new IUpdateHandler() {

      @Override
      public void reset() {
        // empty
      }

      @Override
      public void onUpdate(final float pSecondsElapsed) {
        smashLine.redraw();
        final ArrayList<FlyingSprite> spritesToReuse = new ArrayList<FlyingSprite>(1);
        int smashedEnemyObjects = 0;
        // Far off-screen default position, used by the combo effects when no enemy was smashed
        // this frame.
        Vector2 coordsLastEnemyObjectSmashed = new Vector2(-1000, -1000);
        for (final FlyingSprite flyingSprite : flyingSpriteManager
            .getSpriteListClone()) {
          final boolean isMowerCollisionWithFlyingSprite = smashLine
              .collidesWith(flyingSprite);
          // Once the line stops touching a multi-hit sprite, its hit flag is cleared, so the next
          // swipe can hit it again.
          if (!isMowerCollisionWithFlyingSprite && flyingSprite.canBeHitMultipleTimes) {
            flyingSprite.isHit = false;
          }
          // Only sprites not yet hit can cost a life, and only while the game runs. The continue
          // skips the smash check for a sprite that already cost a life.
          if (!flyingSprite.isHit && !isGameStopped
              && flyingSprite.hasToCollideWithFlower) {
            if (kytiCollisionRectagle
                .collidesWith(flyingSprite)) {
              nextLifeIsLost();
              spritesToReuse.add(flyingSprite);
              explodePetals();
              continue;
            }
          }
          if (!flyingSprite.isHit && smashLine.isStrongEnoughToHitObject()
              && isMowerCollisionWithFlyingSprite) {
            gameSoundsManager.playSound(flyingSprite);
            flyingSprite.onHit(0);
            final Vector2 positionOfCollision = resolveCollisionCoords(flyingSprite,
                    smashLine);
            showFlash(positionOfCollision);
            createNewExplosion(flyingSprite.getExplosionClassName(),
                positionOfCollision);
            createNewExplosion(
                flyingSprite.getSecondaryExplosionClassName(),
                positionOfCollision);
            // Breakable sprites are removed after the loop. Other sprites are knocked away with
            // the line's power, negated when the swipe goes left.
            if (flyingSprite.isBreakable) {
              spritesToReuse.add(flyingSprite);
            } else {
              smashSprite(flyingSprite,
                  smashLine.isSmashingLeft() ? -smashLine
                      .getPower() : smashLine.getPower());
            }
            // Smashing dynamite ends the game immediately: all lives are gone, every sprite is
            // moved away and its throw sound is stopped.
            if (flyingSprite instanceof Dynamite) {
              allLivesAreLost();
              moveFlyingSpritesOutOfPlayground();
              kyti.changeLookToBurned();
              gameSoundsManager.stopSound(flyingSprite.getOnThrowSound());
            } else {
              gameSoundsManager.playPunch();
              int smashedScore;
              // Only enemy sprites count toward combos and the position of the last smash.
              if (flyingSprite.isFriend) {
                smashedScore = HIT_FRIEND_MALUS;
                createNewExplosion(
                    HitFriendMalus.class.getName(),
                    positionOfCollision);
              } else {
                smashedScore = resolveSmashedScore();
                smashedEnemyObjects++;
                coordsLastEnemyObjectSmashed = positionOfCollision;
              }
              addAndWriteScore(smashedScore);
            }
          }
        }
        // The history of per-frame smash counts feeds the combo checks. A total above MAX_LIVES
        // gives 4000, and exactly MAX_LIVES gives 3000; both clear the history. For example,
        // counts of 1, 1 and 2 total 4, which is a mega combo.
        numberOfSmashedObjectsList.add(smashedEnemyObjects);
        if (numberOfSmashedObjectsList.getTotalSum() > MAX_LIVES) {
          numberOfSmashedObjectsList.clear();
          addAndWriteScore(4000);
          showMegaCombo(coordsLastEnemyObjectSmashed);
        } else
        if (numberOfSmashedObjectsList.getTotalSum() == MAX_LIVES) {
          numberOfSmashedObjectsList.clear();
          addAndWriteScore(3000);
          showSuperCombo(coordsLastEnemyObjectSmashed);
        } else
        if (smashedEnemyObjects > 0) {
          perfectHit
              .updateNumberOfSmashedEnemyObjects(smashedEnemyObjects);
          if (perfectHit.isActive()) {
            perfectHit.show(coordsLastEnemyObjectSmashed);
            addAndWriteScore(perfectHit
                .getScore());
          }
        }
        // Queued sprites are parked left of the playground before being removed from the managers.
        for (final FlyingSprite flyingSprite : spritesToReuse) {
          moveFlyingSpriteToPosition(flyingSprite, -1000,
              CAMERA_HEIGHT);
          reuseFlyingSprite(flyingSprite);
        }

      }
    });
  }

  private boolean isSpriteOutOfPlayground(final float x, final float y) {
    // The bounds themselves count as inside; x = -100 is still in the playground.
    return x < PLAYGROUND_X1 || x > PLAYGROUND_X2 ||
        y < PLAYGROUND_Y1 || y > PLAYGROUND_Y2;
  }

  private void registerReusingSpritesWhichAreOutOfPlayground() {
    registerUpdateHandler(new IUpdateHandler() {

      @Override
      public void reset() {
        // empty
      }

      @Override
      public void onUpdate(final float pSecondsElapsed) {
        final ArrayList<FlyingSprite> spritesToReuse = new ArrayList<FlyingSprite>(1);
        for (final FlyingSprite flyingSprite : flyingSpriteManager
            .getSpriteList()) {
          if (flyingSprite != null
              && isSpriteOutOfPlayground(flyingSprite.getX(), flyingSprite.getY())) {
            spritesToReuse.add(flyingSprite);
            // A sprite that leaves the playground breaks the current perfect-hit row.
            perfectHit.breakRowByMissedSprite(flyingSprite);
          }
        }
        // Removal happens after the scan, so the sprite list is not changed while it is being
        // walked.
        for (final FlyingSprite flyingSprite : spritesToReuse) {
          reuseFlyingSprite(flyingSprite);
        }

      }
    });
  }

  @Override
  protected void resetEngine() {
    super.resetEngine();
    // The out-of-playground handler is registered again after every engine reset.
    registerReusingSpritesWhichAreOutOfPlayground();
  }

  private int getNumberOfSavedLives() {
    return MAX_LIVES - this.lostLifes;
  }

  @Override
  public String getBonusText() {
    // With one lost life, the text reads "LIFE BONUS 2 x 5000", and getBonusScore returns 10000.
    return "LIFE BONUS " + getNumberOfSavedLives() + " x " + SCORE_BONUS_PER_LIFE;
  }

  @Override
  protected int getBonusScore() {
    return getNumberOfSavedLives() * SCORE_BONUS_PER_LIFE;
  }

  /**
   * Removes the sprite from the physics manager and then from the sprite manager.
   */
  private void reuseFlyingSprite(final FlyingSprite flyingSprite) {
    this.scenePhysicsManager.removeSprite(flyingSprite);
    this.flyingSpriteManager.removeSprite(flyingSprite);
  }

  public void throwFlyingSprite(final FlyingSprite flyingSprite, final FSThrowSide throwSide,
      final FSThrowPrecision throwPrecision) {
    // Does nothing once the game is stopped, so scenarios that keep running cannot throw into a
    // finished game.
    if (!this.isGameStopped) {
      flyingSprite.reset();
      final Vector2 startingCoords = getSpriteStartingCoords(throwSide);
      moveFlyingSpriteToPosition(flyingSprite, startingCoords.x, startingCoords.y);
      // The sprite's user data is expected to be its Box2D body. The sprite is moved before its
      // velocities are set.
      final Body spriteBody = (Body) flyingSprite.getUserData();
      spriteBody.setAngularVelocity(flyingSprite.getAngularVelocity());
      final Vector2 velocity = getSpriteStartingVelocity(startingCoords, throwSide, throwPrecision);
      spriteBody.setLinearVelocity(velocity.x, velocity.y);
      this.gameSoundsManager.playSound(flyingSprite.getOnThrowSound());
    }
  }

  private Vector2 getSpriteStartingVelocity(final Vector2 startingCoords,
      final FSThrowSide throwSide, final FSThrowPrecision throwPrecision) {
    // horizontal speed towards the camera center, damped by the throw precision;
    // vertical speed against gravity with a small random variation
    float velocityX = (this.CAMERA_WIDTH / 2.0f - startingCoords.x)
        / (this.CAMERA_WIDTH / 10.0f) / FSThrowPrecision.resolvePresicionFactor(throwPrecision);
    // Upward speed is gravity divided by the mean of 1 and gameSpeedFactor, times 1.4 plus one
    // eighth of a random signed value.
    float velocityY = -this.mGravityY
        / ((1 + this.gameSpeedFactor) / 2)
        * (FIRE_OFF_POWER +
            CalcUtils.nextRandomSignedFloat() / 8
        );

    switch (throwSide) {
    case TOP:
      // Multiplying back by the precision factor and halving leaves half the base speed whatever
      // the precision. The vertical speed is zero, so the sprite just falls.
      velocityX *= FSThrowPrecision.resolvePresicionFactor(throwPrecision) / 2;
      velocityY = 0;
      break;
    case VERYLEFT:
    case VERYRIGHT:
    case VERYRANDOM:
      // Horizontal speed points toward the center with a size of 3 times precision plus 3; a
      // precision factor of 1 gives 6. Vertical speed scales with (50 + y) / CAMERA_HEIGHT, so a
      // lower start launches harder.
      velocityX = (startingCoords.x < this.CAMERA_WIDTH / 2 ? 1 : -1) *
          ((FSThrowPrecision.resolvePresicionFactor(throwPrecision) * 3) + 3);
      velocityY = velocityY * (50 + startingCoords.y) / this.CAMERA_HEIGHT;
      break;
    default:
      break;
    }

    return new Vector2(velocityX, velocityY);
  }

  /**
   * LEFT picks a random x between 0 and CAMERA_WIDTH/2 - 200, and RIGHT mirrors it 200 right of
   * center. With a width of 800, that gives [0, 200) and [600, 800). These throws start at the
   * bottom edge, y = CAMERA_HEIGHT.
   */
  private Vector2 getSpriteStartingCoords(final FSThrowSide throwSide) {
    // left virtual half of camera width
    final float startingLeftX = CalcUtils.nextRandomFloat()
        * (this.CAMERA_WIDTH / 2.0f - PROTECTION_ZONE_AROUND_KYTKA);
    // to right limit without protection zone
    final float startingRightX = this.CAMERA_WIDTH / 2.0f + startingLeftX
        + PROTECTION_ZONE_AROUND_KYTKA;
    final float startingVeryLeftX = 1;
    final float startingVeryRightX = 809;
    final float startingVeryY = CalcUtils.nextRandomFloatInRange(this.CAMERA_HEIGHT / 4.0f,
        this.CAMERA_HEIGHT * 2 / 3.0f);
    // Sides not listed below keep x = 0 and the bottom edge.
    float startingX = 0;

    float startingY = this.CAMERA_HEIGHT;
    switch (throwSide) {
    case TOP:
      // TOP throws start above the screen at y = -100, over the middle half of the width.
      startingX = CalcUtils.nextRandomFloatInRange(this.CAMERA_WIDTH / 4, this.CAMERA_WIDTH * 3 / 4);
      startingY = -100;
      break;
    case LEFT:
      startingX = startingLeftX;
      break;
    case RIGHT:
      startingX = startingRightX;
      break;
    case RANDOM:
      // RANDOM recurses once with a coin flip between RIGHT and LEFT; VERYRANDOM does the same
      // with VERYRIGHT and VERYLEFT.
      return getSpriteStartingCoords(CalcUtils.nextRandomBoolean() ? FSThrowSide.RIGHT
          : FSThrowSide.LEFT);
    case VERYLEFT:
      startingX = startingVeryLeftX;
      startingY = startingVeryY;
      break;
    case VERYRIGHT:
      startingX = startingVeryRightX;
      startingY = startingVeryY;
      break;
    case VERYRANDOM:
      return getSpriteStartingCoords(CalcUtils.nextRandomBoolean() ? FSThrowSide.VERYRIGHT
          : FSThrowSide.VERYLEFT);
    default:
      break;
    }
    return new Vector2(startingX, startingY);
  }

  protected void moveFlyingSpritesOutOfPlayground() {
    for (final FlyingSprite flyingSprite : this.flyingSpriteManager.getSpriteList()) {
      // Every sprite is placed at twice the camera height, below the visible area.
      moveFlyingSpriteToPosition(flyingSprite, 0, this.CAMERA_HEIGHT * 2);
    }
  }

  /**
   * For 7 seconds, scores are doubled and the drums loop replaces the ambient music. A rotating
   * gold background fades in and out on each loop.
   */
  public void activateGoldFishShow() {
    if (!this.isActiveExtraShow) {
      this.isActiveExtraShow = true;
      final float showDuration = 7;

      this.extraShowBg = new Sprite(0, 0,
          AppContext.i().getGameTextures().getTextureById(AtlasMainGame.BG_GOLD_RAYS_ID),
          AppContext.i().getVertexBufferObjectManager());
      // The background is scaled five times; the rotation center is then set to the middle of the
      // scaled size.
      SpriteManager.scaleByTopLeftCorner(this.extraShowBg, 5);
      this.extraShowBg.setRotationCenter(this.extraShowBg.getWidthScaled() / 2,
          this.extraShowBg.getHeightScaled() / 2);
      this.extraShowBg.setY(40 + getYcentered(this.extraShowBg));
      this.extraShowBg.setX(getXcentered(this.extraShowBg));
      this.extraShowBg.setAlpha(0f);
      this.sceneLayers.getBgLayer().attachChild(this.extraShowBg);
      // Each loop turns 504 degrees in 7 seconds while the alpha runs 1 s in, 5 s held at 0.8 and
      // 1 s out.
      final LoopEntityModifier bgModifier = new LoopEntityModifier(
          new ParallelEntityModifier(
              new RotationModifier(showDuration, 0, 360 + 144),
              new SequenceEntityModifier(
                  new AlphaModifier(1, 0f, 0.8f),
                  new AlphaModifier(showDuration - 2, 0.8f, 0.8f),
                  new AlphaModifier(1, 0.8f, 0f))));
      this.extraShowBg.registerEntityModifier(bgModifier);

      // show the twice score effect
      this.createNewExplosion(TwiceScore.class.getName(),
          new Vector2(this.CAMERA_WIDTH / 2, 50));

      registerUpdateHandler(new TimerHandler(showDuration, new ITimerCallback() {
        @Override
        public void onTimePassed(final TimerHandler pTimerHandler) {
          // The timer unregisters itself, so the show ends only once.
          unregisterUpdateHandler(pTimerHandler);
          scoreMultiplier = 1;
          removeExtraShowBg();
          isActiveExtraShow = false;
          gameSoundsManager.stopMusic("DRUMSLOOP");
          playAmbientMusic();
        }
      }));

      this.scoreMultiplier = 2;
      pauseAmbientMusic();
      this.gameSoundsManager.playMusic("DRUMSLOOP");
    }
  }

  /**
   * Pauses the main scenario and the countdown, then runs a snow man scenario for the current
   * level number. Both are restored when the timer ends.
   */
  public void activateSnowManShow() {
    if (!this.isActiveExtraShow) {
      this.isActiveExtraShow = true;
      this.extraShowBg = new Sprite(0, 0,
          AppContext.i().getGameTextures().getTextureById(AtlasMainGame.SNOWFLAKES_BG_ID),
          AppContext.i().getVertexBufferObjectManager());
      this.extraShowBg.setScaleCenter(0, 0);
      this.extraShowBg.setScale(4.0f);
      this.extraShowBg.setAlpha(0f);
      this.sceneLayers.getExplosionLayer().attachChild(this.extraShowBg);
      // The fade sequence lasts 1 + (showDuration - 2) + 1 seconds, matching the timer below.
      final float showDuration = this.scenarioManager.getScenario().getShowDuration();
      final SequenceEntityModifier bgModifier = new SequenceEntityModifier(
          new AlphaModifier(1, 0f, 0.8f),
          new AlphaModifier(showDuration - 2, 0.8f, 0.8f),
          new AlphaModifier(1, 0.8f, 0f));
      this.extraShowBg.registerEntityModifier(bgModifier);

      this.scenarioManager.pause();
      this.snowManScenarioManager = new FSThrowingScenarioManager(this);
      this.snowManScenarioManager.activateScenario(FSThrowingScenarioFactory
          .createSnowManScenario(this.gameLevel.getLevelNumber()));
      registerUpdateHandler(new TimerHandler(showDuration, new ITimerCallback() {
        @Override
        public void onTimePassed(final TimerHandler pTimerHandler) {
          unregisterUpdateHandler(pTimerHandler);
          removeExtraShowBg();
          isActiveExtraShow = false;
          resumeContDown();
          gameSoundsManager.stopMusic("ICECREAMTRUCK");
          playAmbientMusic();
          // The snow man scenario is deactivated before the main scenario resumes, so their throws
          // never overlap.
          snowManScenarioManager.deactivateScenario();
          scenarioManager.resume();
        }
      }));

      pauseContDown();
      pauseAmbientMusic();
      this.gameSoundsManager.playMusic("ICECREAMTRUCK");
    }
  }

  private void removeExtraShowBg() {
    // Can be called when no show is running. After it returns, extraShowBg is null, which lets a
    // new show create its own.
    if (this.extraShowBg != null) {
      this.extraShowBg.detachSelf();
      this.extraShowBg.clearEntityModifiers();
      this.extraShowBg.dispose();
      this.extraShowBg = null;
    }
  }

  @Override
  public void onPause() {
    // The current scenario is paused before the base scene pauses.
    this.scenarioManager.getScenario().onPause();
    super.onPause();
  }

}
