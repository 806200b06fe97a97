/*
 * Checks paging in level selection, where 45 level buttons sit in pages of 15. Arrow taps and
 * horizontal swipes move one page, paging stops at the first and last pages, and the page survives
 * a trip to the menu and is stored in the level manager. levelButtons is also used by MenuTest and
 * ProgressAndLifecycleTest.
 */
package com.zennorio.savemyflower;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.zennorio.savemyflower.scene.LevelSelectionScene;
import com.zennorio.savemyflower.scene.MenuScene;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LevelSelectionTest extends GameTestBase {

	private LevelSelectionScene selection;

	/**
	 * Keeps only the Sprite entries of levelBtnStuffList and drops its Text entries, so index n
	 * holds level n + 1.
	 */
	static List<Sprite> levelButtons(Scene selection) {
		List<Sprite> sprites = new ArrayList<>();
		for (RectangularShape button : LevelSelectionTest.<List<RectangularShape>>field(selection, "levelBtnStuffList")) {
			if (button instanceof Sprite) {
				sprites.add((Sprite) button);
			}
		}
		return sprites;
	}

	/** Asserts the page shown: its first level button in the first column, and which arrows show. */
	private void assertPage(int page, boolean left, boolean right) {
		// After a 1 s wait for the slide, the first button of page p must sit at x 108; that
		// button is index 15 (p - 1), for example 15 for page 2. Each arrow counts as shown when
		// it sits at its on-screen x of 10 or 710.
		play(1);
		assertEquals(108, levelButtons(selection).get(15 * (page - 1)).getX(), 0.5);
		assertEquals(left, this.<Sprite>field(selection, "goLeftBtn").getX() == 10);
		assertEquals(right, this.<Sprite>field(selection, "goRightBtn").getX() == 710);
	}

	@Test
	public void job5_arrowsAndSwipesTurnPagesThePageIsRememberedAndBackReturnsToMenu() {
		startGame();
		tap(400, 432);
		selection = (LevelSelectionScene) scene();
		assertPage(1, false, true);
		// A tap at the right edge works the right arrow. The swipes below move 400 px in 5 steps:
		// leftward turns to the next page, rightward to the previous one.
		tap(750, 240);
		assertPage(2, true, true);
		swipe(600, 30, 200, 30, 5);
		assertPage(3, true, false);
		swipe(200, 30, 600, 30, 5);
		assertPage(2, true, true);
		tap(50, 240);
		assertPage(1, false, true);
		swipe(600, 30, 200, 30, 5);
		assertPage(2, true, true);

		// (48, 432) leaves selection for the menu. Reopening returns the same scene object, still
		// on page 2.
		tap(48, 432);
		assertEquals(MenuScene.class, scene().getClass());
		tap(400, 432);
		assertEquals(selection, scene());
		assertPage(2, true, true);
		pressKey(KeyEvent.KEYCODE_BACK);
		assertEquals(MenuScene.class, scene().getClass());
	}

	@Test
	public void pagingStopsAtFirstAndLastPageAndSavesTheLastPage() {
		startGame();
		tap(400, 432);
		selection = (LevelSelectionScene) scene();
		// A rightward swipe on page 1 stays on page 1.
		swipe(200, 30, 600, 30, 5);
		assertPage(1, false, true);
		// From page 1, three leftward swipes can move only two pages, leaving page 3, the last
		// one, which the manager stores.
		for (int i = 0; i < 3; i++) {
			swipe(600, 30, 200, 30, 5);
			play(1);
		}
		assertPage(3, true, false);
		assertEquals(3, activity.gameLevelManager.getLastLevelPage());
		swipe(200, 30, 600, 30, 5);
		// Two rightward swipes 0.3 s apart still move two pages, from page 3 back to page 1.
		play(0.3f);
		swipe(200, 30, 600, 30, 5);
		assertPage(1, false, true);
	}
}
