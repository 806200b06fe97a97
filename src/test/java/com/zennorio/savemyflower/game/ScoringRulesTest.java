/*
 * Checks level 11's scoring on sprites placed by hand. A swipe needs a power of 20 to hit and
 * scores ten times its power, and hitting a friend costs the same amount. The file also checks
 * combos, the perfect-hit row, the kick a smashed object gets and the life bonus of 5000 per life
 * left.
 */
package com.zennorio.savemyflower.game;

import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.BIRD;
import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.MILK;
import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.POT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.zennorio.savemyflower.GameTestBase;
import com.zennorio.savemyflower.junkyardlevel.JunkyardLevelManager;
import com.zennorio.savemyflower.scene.GameFailedScene;
import com.zennorio.savemyflower.sprite.FlyingSprite;
import com.zennorio.savemyflower.sprite.FlyingSpriteEnum;

import org.junit.Test;

public class ScoringRulesTest extends GameTestBase {

	private FlyingSpritesGameScene game;

	private void startLevel() {
		startGame();
		activity.startNewLevel(11);
		play(1.5f);
		game = (FlyingSpritesGameScene) scene();
		// With the throws stopped and thrown sprites moved out of the playground, only the sprites
		// each test places are in play.
		game.scenarioManager.deactivateScenario();
		game.moveFlyingSpritesOutOfPlayground();
		play(0.1f);
	}

	private FlyingSprite place(FlyingSpriteEnum kind, float x, float y) {
		FlyingSprite sprite = game.addFlyingSpriteByEnum(kind);
		game.moveFlyingSpriteToPosition(sprite, x, y);
		return sprite;
	}

	/** Milk bottles side by side, one swipe across them; the hit comes in the 2nd of 5 frames. Returns the score gained. */
	private int smash(int bottles, float power) {
		// Bottles stand 50 px apart from x 300, and the swipe runs from 290 to 290 + power. Power
		// 200 therefore reaches 490 and crosses four bottles, from 300 to 450, while power 19 ends
		// at 309.
		int before = game.getGameScore();
		for (int i = 0; i < bottles; i++) {
			place(MILK, 300 + 50 * i, 150);
		}
		touch(MotionEvent.ACTION_DOWN, 290, 150);
		play(0.016f);
		touch(MotionEvent.ACTION_MOVE, 290 + power + 0.5f, 150);
		play(0.016f);
		touch(MotionEvent.ACTION_UP, 290 + power, 150);
		play(0.048f);
		return game.getGameScore() - before;
	}

	@Test
	public void smashNeedsPowerOf20AndScoresTenTimesPowerFriendCostsDownToZero() {
		startLevel();
		// A 19.5 px stroke is not strong enough to hit, and a further 20 px makes it strong
		// enough.
		game.smashLine.pushCoords(100, 100);
		game.smashLine.pushCoords(119.5f, 100);
		assertFalse(game.smashLine.isStrongEnoughToHitObject());
		game.smashLine.pushCoords(139.5f, 100);
		assertTrue(game.smashLine.isStrongEnoughToHitObject());
		game.smashLine.reset();

		// Power 19 leaves the bottle standing, still the only sprite. The next 60 px swipe, which
		// places no new bottle, smashes it for 10 × 60 = 600.
		assertEquals(0, smash(1, 19));
		assertEquals(1, game.flyingSpriteManager.getSpriteList().size());
		assertEquals(600, smash(0, 60));
		// The bird at x 330 lies on the same 60 px swipe, and hitting this friend takes the 600
		// back off.
		place(BIRD, 330, 150);
		assertEquals(-600, smash(0, 60));
	}

	@Test
	public void smashedObjectIsKickedUpTheWayOfTheSwipeOneBesideTheLineIsNotHit() {
		startLevel();
		float[] kicks = new float[2];
		for (int i = 0; i < 2; i++) {
			FlyingSprite pot = place(POT, 400, 150);
			float[] c = pot.convertLocalToSceneCoordinates(pot.getWidth() / 2, pot.getHeight() / 2);
			// Swipes 120 px through the pot's center, left to right and then right to left. The
			// pot is kicked up (negative y) with an x velocity of about +60 or -60, in the
			// direction of the swipe.
			swipe(c[0] - (i == 0 ? 60 : -60), c[1], c[0] + (i == 0 ? 60 : -60), c[1], 2);
			assertTrue(pot.isHit);
			Vector2 velocity = ((Body) pot.getUserData()).getLinearVelocity();
			assertTrue(velocity.y < 0);
			kicks[i] = velocity.x;
		}
		assertEquals(60, kicks[0], 1);
		assertEquals(-60, kicks[1], 1);
		FlyingSprite beside = place(POT, 400, 300);
		swipe(340, 290, 460, 290, 2);
		assertFalse(beside.isHit);
	}

	@Test
	public void threeSmashesWithinSevenFramesSuperComboMoreMegaCombo() {
		startLevel();
		// At power 200 each bottle is worth 2000. Three hits in one swipe add 3000, and four add
		// 4000.
		assertEquals(3 * 2000 + 3000, smash(3, 200));
		assertEquals(4 * 2000 + 4000, smash(4, 200));
		assertEquals(4000, smash(2, 200));
		// One extra 16 ms frame puts the next hit six frames after the previous two, so the three
		// smashes make a combo. Two extra frames put it seven frames after, and no combo comes.
		play(0.016f);
		assertEquals(2000 + 3000, smash(1, 200));
		assertEquals(4000, smash(2, 200));
		play(0.032f);
		assertEquals(2000, smash(1, 200));
	}

	@Test
	public void perfectHitAfterItsRowOfSmashesAMissStartsTheRowAgain() {
		startLevel();
		PerfectHit perfectHit = field(game, "perfectHit");
		smash(1, 100);
		// A bird placed at y 600 keeps the row at 1, but a pot placed there sets the row back to
		// 0.
		place(BIRD, 100, 600);
		play(0.1f);
		assertEquals(1, (int) field(perfectHit, "currentSmashedObjectsInRow"));
		place(POT, 100, 600);
		play(0.1f);
		assertEquals(0, (int) field(perfectHit, "currentSmashedObjectsInRow"));
		int row = field(perfectHit, "smashedObjectsInRowToGetBonus");
		assertTrue(row >= 7 && row <= 10);
		// At power 100 each smash is worth 1000, and the row-th smash adds the 5000 bonus and
		// resets the count.
		for (int i = 1; i < row; i++) {
			assertEquals(1000, smash(1, 100));
			play(0.1f);
		}
		assertEquals(1000 + 5000, smash(1, 100));
		assertEquals(0, (int) field(perfectHit, "currentSmashedObjectsInRow"));
	}

	@Test
	public void lifeBonusPerSavedLifeAFailedLevelNeitherSavesNorOpensTheNext() {
		startLevel();
		smash(1, 100);
		int score = field(game, "currentScore");
		assertTrue(score > 0);
		for (int lost = 0; lost < 3; lost++) {
			// getGameScore equals currentScore plus 5000 for each of the 3 lives left. Each pot
			// placed at (394, 317) costs one life.
			assertEquals(score + (3 - lost) * 5000, game.getGameScore());
			assertEquals("LIFE BONUS " + (3 - lost) + " x 5000", game.getBonusText());
			place(POT, 394, 317);
			play(0.1f);
		}
		assertEquals(score, game.getGameScore());
		// After 6 s the failed level shows GameFailedScene. Level 1 stays the highest open level,
		// and level 11 has no saved score.
		play(6);
		assertTrue(game.getChildScene() instanceof GameFailedScene);
		assertEquals(1, activity.gameLevelManager.getMaxUnlockedLevel());
		assertEquals(0, new JunkyardLevelManager(activity).getGameLevel(11).getScore());
	}
}
