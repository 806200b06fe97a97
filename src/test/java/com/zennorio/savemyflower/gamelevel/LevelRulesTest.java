/*
 * Checks the level data and the throwing rules. It covers which level a win opens, what the
 * built-in scenarios throw and from which side, and the ranges of throw precision and duration. It
 * also covers when extra shows such as dynamite and snowmen come, and how
 * FSThrowingScenarioManager throws a scenario's shots in turn, repeats them, and stops on pause or
 * deactivation.
 */
package com.zennorio.savemyflower.gamelevel;

import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.DYNAMITE;
import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.ICECREAM;
import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.NINJAPOT;
import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.SNOWMAN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.GameActivity;
import com.zennorio.savemyflower.GameTestBase;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.junkyardlevel.JunkyardLevelManager;
import com.zennorio.savemyflower.sprite.FlyingSprite;
import com.zennorio.savemyflower.sprite.FlyingSpriteEnum;
import com.zennorio.savemyflower.sprite.FlyingSpritesManager;
import com.zennorio.savemyflower.sprite.impl.Dynamite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LevelRulesTest extends GameTestBase {

	private static List<FSThrow> throwsOf(FSThrowingScenario scenario) {
		List<FSThrow> list = new ArrayList<>();
		// The iterator is reset first, so the list always begins at the scenario's first throw,
		// whatever was read before.
		scenario.resetIterator();
		while (scenario.hasNextThrow()) {
			list.add(scenario.nextThrow());
		}
		return list;
	}

	private static GameLevelManager levels() {
		// The activity is only built, not set up, because the manager is used here only for level
		// data.
		return new JunkyardLevelManager(Robolectric.buildActivity(GameActivity.class).get());
	}

	@Test
	public void aWonLevelOpensOnlyTheNextOneUpToTheLastPlayable() {
		GameLevelManager levels = levels();
		// Winning level 4 and then level 2 leaves 5 as the highest open level, so a lower win does
		// not lower it. Winning levels 29 and 30 stops at 30.
		levels.unlockNextLevel(4);
		levels.unlockNextLevel(2);
		assertEquals(5, levels.getMaxUnlockedLevel());
		levels.unlockNextLevel(29);
		levels.unlockNextLevel(30);
		assertEquals(30, levels.getMaxUnlockedLevel());
	}

	@Test
	public void levelScenariosThrowTheirObjectsFromTheirSidesAndFillTheLevel() {
		GameLevelManager levels = levels();
		List<FSThrow> first = throwsOf(levels.getGameLevel(1).getThrowingScenario());
		// Level 1 has 15 throws, first from the left and then from the right, and its 7th throw is
		// a ninja pot.
		assertEquals(15, first.size());
		assertEquals(FSThrowSide.LEFT, first.get(0).getSide());
		assertEquals(FSThrowSide.RIGHT, first.get(1).getSide());
		assertEquals(NINJAPOT, first.get(6).getFlyingSpriteEnum());
		FSThrow dynamite = throwsOf(levels.getGameLevel(3).getThrowingScenario()).get(0);
		assertEquals(DYNAMITE, dynamite.getFlyingSpriteEnum());
		assertEquals(FSThrowSide.LEFT, dynamite.getSide());

		float maxDuration = 0;
		for (FSThrow t : throwsOf(levels.getGameLevel(6).getThrowingScenario())) {
			float duration = t.getDurationInSecs();
			if (t.getFlyingSpriteEnum() == DYNAMITE) {
				assertEquals(FSThrowPrecision.RANDOM, t.getPrecision());
				assertTrue(duration >= 0.4f && duration <= 0.6f);
			}
			// Adds each throw's longest possible time, using the duration ranges checked below. A
			// throw over 2 s counts as 2.9, one of at least 0.4 s counts as 0.6, and any shorter
			// throw counts as 0. Level 6's sum must reach 30 s.
			maxDuration += duration > 2 ? 2.9f : duration >= 0.4f ? 0.6f : 0;
		}
		assertTrue(maxDuration >= 30);

		List<FSThrow> iceCreams = throwsOf(FSThrowingScenarioFactory.createSnowManScenario(2));
		assertEquals(1, iceCreams.size());
		assertEquals(ICECREAM, iceCreams.get(0).getFlyingSpriteEnum());
		assertEquals(FSThrowSide.VERYRANDOM, iceCreams.get(0).getSide());
		assertEquals(2, throwsOf(FSThrowingScenarioFactory.createSnowManScenario(16)).size());
	}

	@Test
	public void throwPrecisionAndDurationStayInTheirRanges() {
		// Seeding the shared random makes the 300 rounds the same on every run.
		CalcUtils.RANDOM.setSeed(1);
		// For each precision, in enum order, the factor must lie in [a, b] or [c, d]. The third
		// precision has the single range 0.9 to 1.2, written twice.
		float[][] precisions = { { 0.4f, 0.7f, 2.0f, 5.0f }, { 0.6f, 0.95f, 1.1f, 2.5f }, { 0.9f, 1.2f, 0.9f, 1.2f } };
		float[][] durations = { { 0.1f, 0.2f }, { 0.4f, 0.6f }, { 2.5f, 2.9f } };
		int[] strongThrows = new int[2];
		for (int i = 0; i < 300; i++) {
			for (int p = 0; p < 3; p++) {
				float factor = FSThrowPrecision.resolvePresicionFactor(FSThrowPrecision.values()[p]);
				float[] range = precisions[p];
				assertTrue(factor >= range[0] && factor <= range[1] || factor >= range[2] && factor <= range[3]);
				// The first two precisions must each sometimes draw from their higher range, 2.0
				// to 5.0 or 1.1 to 2.5. Math.min sends p = 2 to slot 1, but that p always adds 0.
				strongThrows[Math.min(p, 1)] += p < 2 && factor > 1 ? 1 : 0;
				// Durations in enum order fall in 0.1 to 0.2 s, 0.4 to 0.6 s and 2.5 to 2.9 s.
				float seconds = FSThrowDuration.resolveEnumToSeconds(FSThrowDuration.values()[p]);
				assertTrue(seconds >= durations[p][0] && seconds <= durations[p][1]);
			}
			float random = FSThrowPrecision.resolvePresicionFactor(FSThrowPrecision.RANDOM);
			assertTrue(random >= 0.4f && random <= 5.0f);
		}
		assertTrue(strongThrows[0] > 0 && strongThrows[1] > 0);
	}

	@Test
	public void extraShowsComeFourSecondsAfterTheFirstThrowThenAtTheirIntervals() {
		FSThrowingScenario scenario = levels().getGameLevel(3).getThrowingScenario();
		scenario.resetIterator();
		scenario.nextThrow();
		// Level 3's dynamite show is due 4 s after the first throw, so it is not there at 3.9 s
		// and is there at 4.1 s. The next show is missing at 12.9 s and present at 13.2 s.
		play(3.9f);
		assertNotEquals(DYNAMITE, scenario.nextThrow().getFlyingSpriteEnum());
		play(0.2f);
		FSThrow show = scenario.nextThrow();
		assertEquals(DYNAMITE, show.getFlyingSpriteEnum());
		assertTrue(Arrays.asList(FSThrowSide.TOP, FSThrowSide.VERYLEFT, FSThrowSide.VERYRIGHT, FSThrowSide.LEFT,
				FSThrowSide.RIGHT).contains(show.getSide()));
		assertNotEquals(DYNAMITE, scenario.nextThrow().getFlyingSpriteEnum());
		play(8.8f);
		assertNotEquals(DYNAMITE, scenario.nextThrow().getFlyingSpriteEnum());
		play(0.3f);
		assertEquals(DYNAMITE, scenario.nextThrow().getFlyingSpriteEnum());
		// onPause starts the 4 s wait again, from 3.9 s without a show to 4.1 s with one.
		scenario.onPause();
		assertNotEquals(DYNAMITE, scenario.nextThrow().getFlyingSpriteEnum());
		play(3.9f);
		assertNotEquals(DYNAMITE, scenario.nextThrow().getFlyingSpriteEnum());
		play(0.2f);
		assertEquals(DYNAMITE, scenario.nextThrow().getFlyingSpriteEnum());

		// Level 2's snowman comes 4 s in. It is missing at 24.9 s and back at 25.2 s, about 21 s
		// after the first snowman.
		FSThrowingScenario snowMan = levels().getGameLevel(2).getThrowingScenario();
		snowMan.resetIterator();
		snowMan.nextThrow();
		play(4.1f);
		assertEquals(SNOWMAN, snowMan.nextThrow().getFlyingSpriteEnum());
		play(20.8f);
		assertNotEquals(SNOWMAN, snowMan.nextThrow().getFlyingSpriteEnum());
		play(0.3f);
		assertEquals(SNOWMAN, snowMan.nextThrow().getFlyingSpriteEnum());
	}

	@Test
	public void scenarioManagerThrowsInTurnRepeatsAndStopsWhenPausedOrDeactivated() {
		startGame();
		activity.startNewLevel(11);
		play(1.5f);
		FlyingSpritesGameScene scene = (FlyingSpritesGameScene) scene();
		assertFalse(scene.isGameStopped());
		((FSThrowingScenarioManager) field(scene, "scenarioManager")).deactivateScenario();
		final List<FSThrow> thrown = new ArrayList<>();
		// The subclass records every throw the manager asks for, in order.
		FSThrowingScenario scenario = new FSThrowingScenario() {
			@Override
			public FSThrow nextThrow() {
				FSThrow next = super.nextThrow();
				thrown.add(next);
				return next;
			}
		};
		FSThrow dynamite = new FSThrow(DYNAMITE, FSThrowSide.TOP, FSThrowPrecision.WEAK, FSThrowDuration.LONG);
		FSThrow bird = new FSThrow(FlyingSpriteEnum.BIRD, FSThrowSide.TOP, FSThrowPrecision.WEAK, FSThrowDuration.SHORT);
		scenario.addShot(dynamite);
		scenario.addShot(bird);
		FSThrowingScenarioManager manager = new FSThrowingScenarioManager(scene);
		// Activating throws the dynamite at once, placed at y -100.
		manager.activateScenario(scenario);
		List<FlyingSprite> sprites = ((FlyingSpritesManager) field(scene, "flyingSpriteManager")).getSpriteList();
		FlyingSprite sprite = sprites.get(sprites.size() - 1);
		assertTrue(sprite instanceof Dynamite);
		assertEquals(-100, sprite.getY(), 0);
		play(2);
		assertEquals(1, thrown.size());
		// By 2 s only the dynamite has been thrown. By 3.6 s the bird and then the dynamite again
		// have followed, so the scenario starts over after its last shot.
		play(1.6f);
		assertEquals(Arrays.asList(dynamite, bird, dynamite), thrown);
		// No throw comes during the 3 s pause, and after resume the bird comes within 70 steps of
		// 0.05 s.
		manager.pause();
		play(3);
		assertEquals(3, thrown.size());
		manager.resume();
		for (int i = 0; i < 70 && thrown.size() < 4; i++) {
			play(0.05f);
		}
		assertSame(bird, thrown.get(3));
		// After deactivation, 6 s pass without another throw.
		manager.deactivateScenario();
		play(6);
		assertEquals(4, thrown.size());
	}
}
