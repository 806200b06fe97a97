/*
 * Drives level 1 to both of its endings. The win test smashes thrown objects through
 * smashUntilWon, then checks the score scene's total, stars, high score and share buttons, and
 * what a new JunkyardLevelManager reads back. It then walks each exit: try again, the back button,
 * the back key and next-level play. The loss test lets objects fall through
 * letObjectsFallUntilFailed and checks the failed scene's try again and back buttons. Both helpers
 * work on whatever scene is current, so they follow any new GameScene that try again creates.
 */
package com.zennorio.savemyflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;

import com.zennorio.savemyflower.game.GameScene;
import com.zennorio.savemyflower.junkyardlevel.JunkyardLevelManager;
import com.zennorio.savemyflower.scene.GameFailedScene;
import com.zennorio.savemyflower.scene.GameScoreScene;
import com.zennorio.savemyflower.scene.LevelSelectionScene;
import com.zennorio.savemyflower.sprite.FlyingSprite;
import com.zennorio.savemyflower.sprite.FlyingSpritesManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;


public class LevelEndTest extends GameTestBase {

	@Test
	public void job8_wonLevelCountsScoreWithLifeBonusGivesStarsSavesAndOpensNextLevel() {
		startGame();
		startLevelOne();
		GameScene game = (GameScene) scene();
		GameScoreScene end = smashUntilWon();
		// Once the level has ended, no physics bodies remain in the world.
		assertFalse(((ScenePhysicsManager) field(game, "scenePhysicsManager")).getPhysicsWorld().getBodies().hasNext());
		// Life bonus is 5000 for each of the 3 lives kept; for example, losing 1 life adds 2 x
		// 5000 to the score.
		int lives = 3 - (Integer) field(game, "lostLifes");
		int total = (Integer) field(game, "currentScore") + lives * 5000;
		// The score scene needs time to count up before its texts hold their final values.
		play(4);
		assertEquals("" + total, text(field(end, "scoreText")));
		assertEquals("LIFE BONUS " + lives + " x 5000", text(field(end, "bonusScoreText")));
		// Star thresholds: 38 000 or more gives 3, 30 000 gives 2, 20 000 gives 1. For example, a
		// total of 32 000 must show exactly two visible star sprites.
		int stars = total >= 38000 ? 3 : total >= 30000 ? 2 : total >= 20000 ? 1 : 0;
		assertTrue(stars > 0);
		int shown = 0;
		for (String star : new String[] {"star1", "star2", "star3"}) {
			shown += ((Sprite) field(end, star)).isVisible() ? 1 : 0;
		}
		assertEquals(stars, shown);
		assertEquals("NEW HIGHSCORE " + total + "!", text(field(end, "highScoreText")));
		assertTrue(((Sprite) field(field(end, "shareBtns"), "facebookBtn")).isVisible());
		assertTrue(((Sprite) field(field(end, "shareBtns"), "twitterBtn")).isVisible());
		// A new manager reads the level data back from where the activity saved it.
		JunkyardLevelManager saved = new JunkyardLevelManager(activity);
		assertEquals(total, saved.getGameLevel(1).getScore());
		assertEquals(stars, saved.getGameLevel(1).getStars());
		assertEquals(2, saved.getMaxUnlockedLevel());

		// Try again builds a new GameScene that starts running at once.
		tap((Sprite) field(end, "tryAgainBtn"));
		assertNotSame(game, scene());
		assertFalse(((GameScene) scene()).isGameStopped());
		end = smashUntilWon();
		play(4);
		// The second win shows the first run's total as the last score.
		assertEquals("LAST SCORE " + total, text(field(end, "lastScoreText")));
		tap((Sprite) field(end, "backBtn"));
		assertEquals(LevelSelectionScene.class, scene().getClass());

		startLevelOne();
		smashUntilWon();
		// On the score scene, the back key leads to level selection just as the back button does.
		pressKey(KeyEvent.KEYCODE_BACK);
		assertEquals(LevelSelectionScene.class, scene().getClass());

		startLevelOne();
		// Play on the score scene starts level 2.
		tap((Sprite) field(smashUntilWon(), "playBtn"));
		assertTrue(scene() instanceof GameScene);
		assertEquals(2, activity.currentGameLevel.getLevelNumber());
	}

	@Test
	public void job9_lostLivesShowFailedSceneWithTryAgainAndBack() {
		startGame();
		startLevelOne();
		GameScene game = (GameScene) scene();
		Scene failed = letObjectsFallUntilFailed();
		assertEquals(3, (int) (Integer) field(scene(), "lostLifes"));

		tap((Sprite) field(failed, "tryAgainBtn"));
		assertNotSame(game, scene());
		assertFalse(((GameScene) scene()).isGameStopped());
		assertEquals(null, scene().getChildScene());
		tap((Sprite) field(letObjectsFallUntilFailed(), "backBtn"));
		assertEquals(LevelSelectionScene.class, scene().getClass());
	}

	/** Swipes across every object in flight until the countdown ends. */
	private GameScoreScene smashUntilWon() {
		// Runs up to 2000 rounds while no overlay is attached. Each round picks the last unhit
		// sprite whose centre lies in x 60..740 and y 0..380, so a 120 px swipe around it stays on
		// screen; if none qualifies, it waits 0.05 s.
		for (int i = 0; i < 2000 && scene().getChildScene() == null; i++) {
			float[] c = null;
			for (FlyingSprite s : ((FlyingSpritesManager) field(scene(), "flyingSpriteManager")).getSpriteListClone()) {
				float[] p = s.convertLocalToSceneCoordinates(s.getWidth() / 2, s.getHeight() / 2);
				if (!s.isHit && p[0] > 60 && p[0] < 740 && p[1] > 0 && p[1] < 380) {
					c = p;
				}
			}
			if (c == null) {
				play(0.05f);
			} else {
				swipe(c[0] - 60, c[1], c[0] + 60, c[1], 3);
			}
		}
		// Only a score scene counts as a win; a failed scene makes this assert fail.
		assertEquals(GameScoreScene.class, scene().getChildScene().getClass());
		return (GameScoreScene) scene().getChildScene();
	}

	/** Lets every object through; tries again when the flower survives the countdown. */
	private Scene letObjectsFallUntilFailed() {
		// Up to 12 attempts of up to 30 s each. A run that ends in a score scene means the flower
		// survived, so the helper taps try again and lets the next run play out.
		for (int attempt = 0; attempt < 12; attempt++) {
			for (int i = 0; i < 60 && scene().getChildScene() == null; i++) {
				play(0.5f);
			}
			if (scene().getChildScene() instanceof GameFailedScene) {
				return scene().getChildScene();
			}
			tap((Sprite) field(scene().getChildScene(), "tryAgainBtn"));
		}
		fail("the flower always survived");
		return null;
	}

}
