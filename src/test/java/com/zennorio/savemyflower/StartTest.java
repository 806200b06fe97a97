/*
 * Checks the launch path: the activity opens on the loading scene and shows the menu after 2.5 s
 * of play, with the TITLE music playing. The back key there stops that music and finishes the
 * activity.
 */
package com.zennorio.savemyflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.zennorio.savemyflower.scene.LoadingScene;
import com.zennorio.savemyflower.scene.MenuScene;

import org.andengine.audio.music.Music;
import org.junit.Test;

import java.util.Map;

public class StartTest extends GameTestBase {

	@Test
	public void job1_loadingSceneThenMenuWithTitleMusicAndBackKeyLeaves() {
		controller = org.robolectric.Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		assertEquals(LoadingScene.class, scene().getClass());
		play(2.5f);
		assertEquals(MenuScene.class, scene().getClass());
		// musicDatabase is the sound manager's private map, read through the base class's field
		// helper and keyed by music name.
		Map<String, Music> musics = field(activity.getGameSoundsManager(), "musicDatabase");
		assertTrue(musics.get("TITLE").isPlaying());

		pressKey(KeyEvent.KEYCODE_BACK);
		assertFalse(musics.get("TITLE").isPlaying());
		assertTrue(activity.isFinishing());
	}
}
