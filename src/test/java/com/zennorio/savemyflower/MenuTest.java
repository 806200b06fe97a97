/*
 * Checks the menu buttons. Play opens level selection with the banner shown and each level button
 * drawn from a UI texture region that matches its state. The sound button switches the title
 * music, its two sprites and the stored audio setting. With sound off, no music plays and the gong
 * sound never starts. The social button shows and hides share buttons that start view intents.
 */
package com.zennorio.savemyflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zennorio.savemyflower.game.GameScene;
import com.zennorio.savemyflower.scene.LevelSelectionScene;
import com.zennorio.savemyflower.scene.MenuScene;

import org.andengine.audio.music.Music;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

import java.util.List;
import java.util.Map;

public class MenuTest extends GameTestBase {

	@Test
	public void job2_playOpensLevelSelectionWithLevelOneOpenOthersLockedCupsAndComingSoon() {
		startGame();
		tap(400, 432);
		assertEquals(LevelSelectionScene.class, scene().getClass());
		assertEquals(View.VISIBLE, AdBannerTest.banner(activity).getVisibility());
		List<Sprite> levels = LevelSelectionTest.levelButtons(scene());
		// The 45 level buttons plus 2 Text entries make 47 entries in levelBtnStuffList.
		assertEquals(45, levels.size());
		for (int level = 1; level <= 45; level++) {
			// Expected texture index per level: level 1 uses 0, every fifteenth level (15, 30, 45)
			// uses 6 and the rest use 18. For example, 30 % 15 == 0 gives 6.
			int texture = level == 1 ? 0 : level % 15 == 0 ? 6 : 18;
			assertSame("level " + level, AppContext.i().getTextureLoader().getUiTexture(texture), field(levels.get(level - 1), "mTextureRegion"));
		}
		List<RectangularShape> all = field(scene(), "levelBtnStuffList");
		assertEquals(47, all.size());
		// The first entry is a number Text centred at x 153. The last is the coming-soon Text,
		// centred at x 2000, well to the right of the first page.
		Text number = (Text) all.get(0);
		Text comingSoon = (Text) all.get(46);
		assertEquals(153, number.getX() + number.getWidth() / 2, 1);
		assertEquals(2000, comingSoon.getX() + comingSoon.getWidth() / 2, 1);

		// A tap at (281, 111) leaves level selection showing, while a tap at (158, 111) starts
		// level 1.
		tap(281, 111);
		assertEquals(LevelSelectionScene.class, scene().getClass());
		tap(158, 111);
		assertTrue(scene() instanceof GameScene);
		assertEquals(1, activity.currentGameLevel.getLevelNumber());
	}

	@Test
	public void job3_soundButtonTurnsMusicOffAndOnAndSavesTheSetting() {
		startGame();
		MenuScene menu = (MenuScene) scene();
		Music title = this.<Map<String, Music>>field(activity.getGameSoundsManager(), "musicDatabase").get("TITLE");
		Sprite on = field(menu, "soundOnBtn");
		Sprite off = field(menu, "soundOffBtn");
		// (62, 428) is the sound button. The sprite that shows sits at x 24 and the hidden one is
		// moved below x -500.
		tap(62, 428);
		assertFalse(title.isPlaying());
		assertEquals(24, off.getX(), 0);
		assertTrue(on.getX() < -500);
		assertFalse(AppContext.i().getActivityDao().getIsAudioEnable());

		tap(62, 428);
		assertTrue(title.isPlaying());
		assertEquals(24, on.getX(), 0);
		assertTrue(off.getX() < -500);
		assertTrue(AppContext.i().getActivityDao().getIsAudioEnable());
	}

	@Test
	public void withSoundOffTheGamePlaysNoMusicNorSounds() {
		startGame();
		tap(62, 428);
		startLevelOne();
		for (Music music : this.<Map<String, Music>>field(activity.getGameSoundsManager(), "musicDatabase").values()) {
			assertFalse(music.isPlaying());
		}
		Map<String, ?> sounds = field(activity.getGameSoundsManager(), "soundDatabase");
		// A lastStreamId of 0 on the gong sound means it never played during level 1.
		assertEquals(0, (int) field(sounds.get("GONG"), "lastStreamId"));
	}

	@Test
	public void job4_socialButtonShowsAndHidesShareButtonsThatOpenTheirAddress() {
		startGame();
		Object share = field(scene(), "shareBtns");
		Sprite facebook = field(share, "facebookBtn");
		Sprite twitter = field(share, "twitterBtn");
		assertFalse(facebook.isVisible() || twitter.isVisible());
		// (738, 428) is the social button; the share buttons appear above it at y 330 and y 240.
		tap(738, 428);
		assertTrue(facebook.isVisible() && twitter.isVisible());

		tap(738, 330);
		// Robolectric records each activity started, so the view intent fired by the tap is read
		// back here.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://twitter.com/ExampleGamePage", intent.getDataString());
		tap(738, 240);
		assertEquals("http://www.facebook.com/ExampleGamePage", shadowOf(activity).getNextStartedActivity().getDataString());

		tap(738, 428);
		assertFalse(facebook.isVisible() || twitter.isVisible());
	}
}
