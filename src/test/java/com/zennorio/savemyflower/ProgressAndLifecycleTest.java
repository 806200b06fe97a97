/*
 * Checks what survives a restart of the activity and what Android's pause does. win gives a level
 * a score and stars, saves it and unlocks the next level. After a full pause, stop and destroy, a
 * new startGame must show the same unlocked levels, scores, stars, last page and muted sound. The
 * other tests check that pausing stops music and sounds, and that pausing during the load still
 * reaches the menu.
 */
package com.zennorio.savemyflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zennorio.savemyflower.gamelevel.GameLevel;
import com.zennorio.savemyflower.gamelevel.GameLevelManager;
import com.zennorio.savemyflower.scene.MenuScene;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

public class ProgressAndLifecycleTest extends GameTestBase {

	private Map<String, Music> musics() {
		return field(activity.getGameSoundsManager(), "musicDatabase");
	}

	/**
	 * Saves the level before unlocking the next one, just as winning would, without playing it.
	 */
	private void win(GameLevelManager levels, int number, int score, int stars) {
		GameLevel level = levels.getGameLevel(number);
		level.setScore(score);
		level.setStars(stars);
		levels.save(level);
		levels.unlockNextLevel(number);
	}

	@Test
	public void job13_openLevelsStarsScoresLastPageAndSoundSettingSurviveARestart() {
		startGame();
		win(activity.gameLevelManager, 1, 39000, 3);
		win(activity.gameLevelManager, 2, 40000, 1);
		// Mutes sound, opens level selection and turns to page 2, so each setting has a changed
		// value to persist.
		tap(62, 428);
		tap(400, 432);
		tap(750, 240);
		play(1);
		controller.pause().stop().destroy();

		startGame();
		MenuScene menu = (MenuScene) scene();
		assertFalse(musics().get("TITLE").isPlaying());
		assertEquals(24, this.<Sprite>field(menu, "soundOffBtn").getX(), 0);
		GameLevelManager levels = activity.gameLevelManager;
		assertEquals(39000, levels.getGameLevel(1).getScore());
		assertEquals(1, levels.getGameLevel(2).getStars());
		// Winning levels 1 and 2 leaves level 3 as the highest unlocked level.
		assertEquals(3, levels.getMaxUnlockedLevel());

		tap(400, 432);
		play(1);
		List<Sprite> buttons = LevelSelectionTest.levelButtons(scene());
		// Expected textures: level 1 with 3 stars uses index 3, level 2 with 1 star uses 1, open
		// level 3 uses 0 and locked level 4 uses 18.
		int[] shown = { 3, 1, 0, 18 };
		for (int i = 0; i < shown.length; i++) {
			assertSame(AppContext.i().getTextureLoader().getUiTexture(shown[i]), field(buttons.get(i), "mTextureRegion"));
		}
		// Button 15, the first on page 2, sits at x 108, so the saved page reopened.
		assertEquals(108, buttons.get(15).getX(), 0.5);
		assertEquals(2, (int) field(scene(), "currentPage"));
	}

	@Test
	public void job14_androidPausingTheActivityStopsAllSounds() {
		startGame();
		startLevelOne();
		Map<String, Music> musics = musics();
		assertTrue(musics.get("GAME_AMBIENT").isPlaying());
		Map<String, ?> sounds = field(activity.getGameSoundsManager(), "soundDatabase");
		assertTrue((int) field(sounds.get("GONG"), "lastStreamId") != 0);

		controller.pause();
		for (Music music : musics.values()) {
			assertFalse(music.isPlaying());
		}
		for (Map.Entry<String, ?> sound : sounds.entrySet()) {
			// Every sound except the button click must show a lastStreamId of 0 after the pause.
			assertTrue(sound.getKey(), sound.getKey().equals("BTNCLICK") || (int) field(sound.getValue(), "lastStreamId") == 0);
		}
	}

	@Test
	public void pausingWhileLoadingIsSafe() {
		// Pauses and resumes right after setup, before the 2.5 s load finishes, and still reaches
		// the menu.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		controller.pause().resume();
		play(2.5f);
		assertEquals(MenuScene.class, scene().getClass());
	}
}
