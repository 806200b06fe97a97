/*
 * Checks the end-of-level rules. It covers how many stars a score earns against a max score and
 * how many star sprites show, which cup the trophy level gives for an episode score, and the next
 * button on level 30. It also checks that only a better score is saved.
 */
package com.zennorio.savemyflower.scene;

import static org.junit.Assert.assertEquals;

import com.zennorio.savemyflower.GameTestBase;
import com.zennorio.savemyflower.gamelevel.GameLevel;
import com.zennorio.savemyflower.gamelevel.GameLevelManager;
import com.zennorio.savemyflower.junkyardlevel.JunkyardLevelManager;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class EndRulesTest extends GameTestBase {

	@Test
	public void starsGivenAndShownAtHalfThreeQuartersAndNinetyFivePercentOfMaxScore() {
		startGame();
		GameScoreScene end = field(activity, "gameScoreScene");
		// Each pair is a score and its stars against a max of 40000, with limits at 20000 (50 %),
		// 30000 (75 %) and 38000 (95 %). One point below a limit gives one star fewer.
		int[][] cases = {{0, 0}, {19999, 0}, {20000, 1}, {29999, 1}, {30000, 2}, {37999, 2}, {38000, 3}, {52000, 3}};
		activity.getEngine().setScene(end);
		for (int[] c : cases) {
			assertEquals("score " + c[0], c[1], end.resolveNumberOfStars(c[0], 40000));
			end.reset(c[0], 40000, 0, "");
			play(3.5f);
			int shown = 0;
			for (String star : new String[] {"star1", "star2", "star3"}) {
				shown += ((Sprite) field(end, star)).isVisible() ? 1 : 0;
			}
			assertEquals("shown for " + c[0], c[1], shown);
		}
	}

	@Test
	public void trophyCupAtNinetyAndSeventyPercentOfTwiceTheMaxScoresAndNoNextAfterLastTrophy() {
		startGame();
		// twice the summed max scores of levels 1-14: 2346000; 90 %: 2111400, 70 %: 1642200
		assertEquals("cupGold", cupFor(2111400));
		assertEquals("cupSilver", cupFor(2111399));
		assertEquals("cupSilver", cupFor(1642200));
		assertEquals("cupBronze", cupFor(1642199));

		// On level 30 the right button opens the trophy scene and keeps level 30 as the current
		// level.
		activity.startNewLevel(30);
		tap(749, 429);
		assertEquals(TrophyScene.class, scene().getClass());
		assertEquals(30, activity.currentGameLevel.getLevelNumber());
	}

	private String cupFor(int episodeScore) {
		// Only level 1 gets a score here, so the cup limits above treat that score as the whole
		// episode sum.
		activity.gameLevelManager.getGameLevel(1).setScore(episodeScore);
		activity.startNewLevel(15);
		play(4.5f);
		String cup = null;
		for (String name : new String[] {"cupGold", "cupSilver", "cupBronze"}) {
			// Exactly one cup may be attached to the scene, and a second match fails on
			// assertEquals(null, cup).
			if (((Sprite) field(scene(), name)).getParent() == scene()) {
				assertEquals(null, cup);
				cup = name;
			}
		}
		return cup;
	}

	@Test
	public void onlyABetterScoreIsSaved() {
		startGame();
		GameLevelManager levels = activity.gameLevelManager;
		activity.startNewLevel(1);
		// The saved score is 15000 with 1 star, and the game ends on 15000, which matches a 3 ×
		// 5000 life bonus. An equal score shows no high score, keeps 1 star and still opens level
		// 2. Once 14999 is saved, 15000 becomes the new high score and is saved with 0 stars.
		activity.tryAgainCurrentLevel();
		GameLevel level = activity.currentGameLevel;
		level.setScore(15000);
		level.setStars(1);
		levels.save(level);
		activity.gameIsOver();
		GameScoreScene end = (GameScoreScene) scene().getChildScene();
		play(4);
		assertEquals("", text(field(end, "highScoreText")));
		assertEquals("LAST SCORE 15000", text(field(end, "lastScoreText")));
		assertEquals(1, new JunkyardLevelManager(activity).getGameLevel(1).getStars());
		assertEquals(2, levels.getMaxUnlockedLevel());

		level.setScore(14999);
		levels.save(level);
		activity.gameIsOver();
		play(4);
		assertEquals("NEW HIGHSCORE 15000!", text(field(end, "highScoreText")));
		assertEquals(15000, new JunkyardLevelManager(activity).getGameLevel(1).getScore());
		assertEquals(0, new JunkyardLevelManager(activity).getGameLevel(1).getStars());
	}
}
