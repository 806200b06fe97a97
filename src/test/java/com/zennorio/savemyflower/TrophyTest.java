/*
 * Checks the trophy level that follows levels 1 to 14. With each of those levels scored at 8/5 of
 * its max, the trophy level shows the sum, the silver cup and the share buttons, and it unlocks
 * level 16. Its left button leads back to level selection and its right button leads on to level
 * 16.
 */
package com.zennorio.savemyflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.zennorio.savemyflower.game.GameScene;
import com.zennorio.savemyflower.gamelevel.GameLevel;
import com.zennorio.savemyflower.gamelevel.GameLevelManager;
import com.zennorio.savemyflower.scene.LevelSelectionScene;
import com.zennorio.savemyflower.scene.TrophyScene;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

import java.util.List;

public class TrophyTest extends GameTestBase {

	@Test
	public void job12_trophyLevelSumsEpisodeGivesCupAndOpensNextLevel() {
		startGame();
		GameLevelManager levels = activity.gameLevelManager;
		int sum = 0;
		for (int n = 1; n <= 14; n++) {
			GameLevel level = levels.getGameLevel(n);
			// 8/5 of each max makes the episode sum 80 % of twice the summed maxima. That lies
			// inside the silver band, from 70 % up to 90 %, that EndRulesTest checks.
			level.setScore(level.getMaxScore() * 8 / 5);
			levels.save(level);
			levels.unlockNextLevel(n);
			sum += level.getScore();
		}
		tap((Sprite) field(scene(), "playBtn"));
		openTrophy15();
		TrophyScene trophy = (TrophyScene) scene();
		// The loop's last unlock opens only level 15, because a win opens just the next level, so
		// 16 here comes from opening the trophy level itself.
		assertEquals(16, levels.getMaxUnlockedLevel());
		play(4.5f);
		assertEquals("" + sum, text(field(trophy, "scoreText")));
		assertSame(trophy, ((Sprite) field(trophy, "cupSilver")).getParent());
		assertNull(((Sprite) field(trophy, "cupGold")).getParent());
		assertNull(((Sprite) field(trophy, "cupBronze")).getParent());
		assertTrue(((Sprite) field(field(trophy, "shareBtns"), "twitterBtn")).isVisible());

		pressKey(KeyEvent.KEYCODE_BACK);
		assertEquals(LevelSelectionScene.class, scene().getClass());
		openTrophy15();
		tap(55, 429);
		assertEquals(LevelSelectionScene.class, scene().getClass());
		openTrophy15();
		tap(749, 429);
		assertTrue(scene() instanceof GameScene);
		assertEquals(16, activity.currentGameLevel.getLevelNumber());
	}

	private void openTrophy15() {
		// Entry 28 of levelBtnStuffList must be level 15's button, and the assertion after the tap
		// checks this.
		tap(((List<IAreaShape>) field(scene(), "levelBtnStuffList")).get(28));
		assertEquals(TrophyScene.class, scene().getClass());
	}
}
