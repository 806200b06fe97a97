/*
 * Plays level 5, whose big sprite is a ChineseVase, to a win by repeated swipes and to a loss by
 * waiting out the countdown. playLevel5UntilLanding does the shared start: it unlocks level 5,
 * opens it, dismisses the welcome bubble and waits out the stopped start. It then checks that the
 * vase rests near the bottom while the countdown runs, and leaves the game in a field that each
 * test reads.
 */
package com.zennorio.savemyflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennorio.savemyflower.bigsprite.impl.ChineseVase;
import com.zennorio.savemyflower.game.BigSpriteGameScene;
import com.zennorio.savemyflower.game.EnemyLife;
import com.zennorio.savemyflower.scene.GameFailedScene;
import com.zennorio.savemyflower.scene.GameScoreScene;
import com.zennorio.savemyflower.sprite.BigSprite;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class BigObjectLevelTest extends GameTestBase {

	private BigSpriteGameScene game;

	private BigSprite playLevel5UntilLanding() {
		startGame();
		// Unlocking the level after 4 opens level 5, which the tap at (650, 111) on the selection
		// page then starts.
		activity.gameLevelManager.unlockNextLevel(4);
		tap((IAreaShape) field(scene(), "playBtn"));
		tap(650, 111);
		game = (BigSpriteGameScene) scene();
		play(0.5f);
		tap((IAreaShape) field(field(game, "bubbleInfo"), "bubble"));
		play(2.5f);
		BigSprite vase = field(game, "bigSprite");
		assertTrue(vase instanceof ChineseVase);
		assertTrue(game.isGameStopped());
		assertEquals("20", countdown());
		// Waits in 0.1 s steps, at most 6 s, for the game to leave its stopped state. Until then
		// the countdown still reads 20.
		for (int i = 0; i < 60 && game.isGameStopped(); i++) {
			play(0.1f);
		}
		assertFalse(game.isGameStopped());
		// Lets the vase fall and settle. Its centre must lie inside x 305..506 with a 60 px margin
		// on each side, and its bottom must be within 25 px of y 440; for example, a vase scaled
		// to 200 px tall centres near y 340.
		play(2.1f);
		float[] center = vase.convertLocalToSceneCoordinates(vase.getWidth() / 2, vase.getHeight() / 2);
		assertTrue(center[0] > 305 + 60 && center[0] < 506 - 60);
		assertEquals(440 - vase.getHeightScaled() / 2, center[1], 25);
		// A value below 20 shows the countdown ticked while the vase fell.
		assertTrue(Integer.parseInt(countdown()) < 20);
		return vase;
	}

	private String countdown() {
		return text(field(game, "countdownText"));
	}

	@Test
	public void job11_vaseLandsAndSmashedToPiecesWinsWithTimeBonus() {
		BigSprite vase = playLevel5UntilLanding();
		EnemyLife life = field(game, "enemyLife");
		Rectangle lifeOverlap = field(life, "lifeOverlap");
		// Width of the overlap bar before any damage, so the test can check that the first swipe
		// widens it.
		float overlap = lifeOverlap.getWidth();
		// Every 0.2 s, up to 40 times, swipes 600 px across the vase centre in 2 frames. The
		// centre is recomputed each time because hits may move the vase.
		for (int i = 0; i < 40 && !life.isDead(); i++) {
			float[] center = vase.convertLocalToSceneCoordinates(vase.getWidth() / 2, vase.getHeight() / 2);
			swipe(100, center[1], 700, center[1], 2);
			if (i == 0) {
				assertTrue(life.getRemainingLifeNormalized() < 1);
				assertTrue(lifeOverlap.getWidth() > overlap);
			}
			play(0.2f);
		}
		assertTrue(life.isDead());
		assertEquals(0, life.getRemainingLifeNormalized(), 0);
		// On death the overlap bar covers the whole life sprite except 13 px.
		assertEquals(((Sprite) field(life, "life")).getWidth() - 13, lifeOverlap.getWidth(), 0.01);
		assertFalse(vase.isVisible());
		// Countdown at the moment of the win; the score scene turns it into a time bonus of 1000
		// per second left.
		String time = countdown();
		play(4);
		GameScoreScene scoreScene = (GameScoreScene) game.getChildScene();
		assertEquals("TIME BONUS " + time + " x 1000", text(field(scoreScene, "bonusScoreText")));
		// Winning level 5 unlocks level 6 and stores the level's score.
		assertEquals(6, activity.gameLevelManager.getMaxUnlockedLevel());
		assertEquals(game.getGameScore(), activity.gameLevelManager.getGameLevel(5).getScore());
		// The score holds at least 50 000 plus the time bonus; for example, 12 s left gives at
		// least 62 000.
		assertTrue(game.getGameScore() >= 50000 + Integer.parseInt(time) * 1000);
	}

	@Test
	public void timeRunsOutBeforeTheVaseBreaksFails() {
		playLevel5UntilLanding();
		// 22 s outlasts what remains of the 20 s countdown, so it reaches 0 while the vase is
		// still whole.
		play(22);
		assertEquals("0", countdown());
		play(4);
		assertTrue(game.getChildScene() instanceof GameFailedScene);
		// A loss leaves level 5 as the highest unlocked level.
		assertEquals(5, activity.gameLevelManager.getMaxUnlockedLevel());
	}
}
