/*
 * Checks when the AdView banner is shown or hidden as the player moves between the menu, level
 * selection, a running level, its pause overlay and the overlay at its end. It also checks that ad
 * requests, read by reflection from the activity's lastMillisTimeAdWasLoaded, come at least 10 000
 * ms apart. banner is also used by MenuTest.
 */
package com.zennorio.savemyflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.google.ads.AdView;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IAreaShape;
import org.junit.Test;

public class AdBannerTest extends GameTestBase {

	/**
	 * Searches the window's decor view depth first and returns the first AdView found.
	 */
	static View banner(Activity activity) {
		return findView(activity.getWindow().getDecorView(), AdView.class);
	}

	private int visibility() {
		return banner(activity).getVisibility();
	}

	private long lastAdRequest() {
		return field(activity, "lastMillisTimeAdWasLoaded");
	}

	@Test
	public void job16_bannerShowsOnSelectionPauseAndGameOverAndHidesInGameAndMenuAskingAtMostEvery10s() {
		startGame();
		assertEquals(View.INVISIBLE, visibility());
		play(8); // the game's clock starts at 0 here: it asks for its first ad once 10 s have passed
		// Opens level selection. The 2.5 s in startGame plus the 8 s above put the clock at about
		// 10 500 ms, so this screen makes the first request.
		tap(400, 432);
		assertEquals(View.VISIBLE, visibility());
		long firstRequest = lastAdRequest();
		assertTrue(firstRequest >= 10000);
		pressKey(KeyEvent.KEYCODE_BACK);
		assertEquals(View.INVISIBLE, visibility());

		startLevelOne();
		assertEquals(View.INVISIBLE, visibility());
		tap((IAreaShape) field(scene(), "pauseBtn"));
		assertEquals(View.VISIBLE, visibility());
		// Pausing within 10 s of that request shows the banner again without a new request, so the
		// stored time is unchanged.
		assertEquals(firstRequest, lastAdRequest());
		tap((IAreaShape) field(scene().getChildScene(), "playBtn"));
		assertEquals(View.INVISIBLE, visibility());

		// Plays in 1 s steps, at most 40, until the level attaches a child scene. By then more
		// than 10 s have passed, so that screen requests a new ad.
		Scene game = scene();
		for (int i = 0; i < 40 && game.getChildScene() == null; i++) {
			play(1);
		}
		assertTrue(game.getChildScene() != null);
		assertEquals(View.VISIBLE, visibility());
		assertTrue(lastAdRequest() >= firstRequest + 10000);
	}
}
