package com.zennorio.savemyflower.gamelevel;

import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.DYNAMITE;
import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.ICECREAM;
import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.NINJAPOT;
import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.POT;
import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.SNOWMAN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.GameActivity;
import com.zennorio.savemyflower.GameTestBase;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.junkyardlevel.JunkyardLevelManager;
import com.zennorio.savemyflower.sprite.BigSpriteEnum;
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

	private static final FlyingSpriteEnum[] POTS = { POT };

	private static List<FSThrow> throwsOf(FSThrowingScenario scenario) {
		List<FSThrow> list = new ArrayList<>();
		scenario.resetIterator();
		while (scenario.hasNextThrow()) {
			list.add(scenario.nextThrow());
		}
		return list;
	}

	private static GameLevelManager levels() {
		return new JunkyardLevelManager(Robolectric.buildActivity(GameActivity.class).get());
	}

	@Test
	public void levelTypesUnlockingAndSavedProgressSurviveANewActivityUntilCleared() {
		GameLevelManager levels = levels();
		int[] big = { 5, 10, 20, 25 };
		BigSpriteEnum[] objects = { BigSpriteEnum.CHINESEVASE, BigSpriteEnum.TRASHCAN, BigSpriteEnum.WOODBOX, BigSpriteEnum.BARREL };
		int[] lives = { 50000, 100000, 130000, 160000 };
		for (int i = 0; i < 4; i++) {
			BigSpriteGameLevel level = (BigSpriteGameLevel) levels.getGameLevel(big[i]);
			assertEquals(objects[i], level.getBigSprite());
			assertEquals(lives[i], level.getLifeScore());
			assertEquals(20, level.getDuration());
		}
		for (int trophy : new int[] { 15, 30, 45 }) {
			assertTrue(levels.getGameLevel(trophy) instanceof TrophyLevel);
		}
		assertTrue(levels.getGameLevel(6).getThrowingScenario() != null);
		assertEquals(30, levels.getMaxPlayableLevelNumber());
		assertEquals(45, levels.getMaxLevelNumber());

		assertEquals(1, levels.getMaxUnlockedLevel());
		levels.unlockNextLevel(4);
		levels.unlockNextLevel(2);
		levels.unlockNextLevel(30);
		assertEquals(5, levels.getMaxUnlockedLevel());
		levels.unlockNextLevel(29);
		assertEquals(30, levels.getMaxUnlockedLevel());
		GameLevel level2 = levels.getGameLevel(2);
		level2.setScore(1234);
		level2.setStars(2);
		levels.save(level2);
		levels.getGameLevel(3).setScore(100);
		assertEquals(1334, levels.sumScore(1, 3));
		assertEquals(224000, levels.sumMaxScore(1, 4));

		GameLevelManager again = levels();
		assertEquals(1234, again.getGameLevel(2).getScore());
		assertEquals(2, again.getGameLevel(2).getStars());
		assertEquals(0, again.getGameLevel(3).getScore());
		assertEquals(30, again.getMaxUnlockedLevel());
		again.clearAll();
		assertEquals(0, again.getGameLevel(2).getScore());
		assertEquals(0, levels().getGameLevel(2).getStars());
		assertEquals(1, levels().getMaxUnlockedLevel());
	}

	@Test
	public void factoryScenariosThrowTheirObjectsFromTheirSidesWithTheirTiming() {
		List<FSThrow> first = throwsOf(FSThrowingScenarioFactory.createLevel1Scenario(POTS));
		assertEquals(15, first.size());
		assertEquals(FSThrowSide.LEFT, first.get(0).getSide());
		assertEquals(FSThrowSide.RIGHT, first.get(1).getSide());
		assertTrue(first.get(0).getDurationInSecs() >= 2.5f && first.get(1).getDurationInSecs() <= 2.9f);
		for (int i = 0; i < 15; i++) {
			assertEquals(i == 6 ? NINJAPOT : POT, first.get(i).getFlyingSpriteEnum());
		}
		FSThrow dynamite = throwsOf(FSThrowingScenarioFactory.createLevel3Dynamite(POTS)).get(0);
		assertEquals(DYNAMITE, dynamite.getFlyingSpriteEnum());
		assertEquals(FSThrowSide.LEFT, dynamite.getSide());

		float maxDuration = 0;
		for (FSThrow t : throwsOf(FSThrowingScenarioFactory.createDynamiteLevel(98, 20, 1f, 3, new FlyingSpriteEnum[0], POTS))) {
			float duration = t.getDurationInSecs();
			boolean isShort = duration >= 0.4f && duration <= 0.6f;
			assertEquals(isShort ? DYNAMITE : POT, t.getFlyingSpriteEnum());
			assertEquals(isShort ? FSThrowPrecision.RANDOM : FSThrowPrecision.BEST, t.getPrecision());
			maxDuration += duration > 2 ? 2.9f : isShort ? 0.6f : 0;
		}
		assertTrue(maxDuration >= 20);
		for (FSThrow t : throwsOf(FSThrowingScenarioFactory.createDynamiteLevel(-2, 20, 0f, 3, new FlyingSpriteEnum[0], POTS))) {
			assertEquals(POT, t.getFlyingSpriteEnum());
			assertEquals(FSThrowPrecision.WEAK, t.getPrecision());
		}

		List<FSThrow> iceCreams = throwsOf(FSThrowingScenarioFactory.createSnowManScenario(10));
		assertEquals(1, iceCreams.size());
		assertEquals(ICECREAM, iceCreams.get(0).getFlyingSpriteEnum());
		assertEquals(FSThrowSide.VERYRANDOM, iceCreams.get(0).getSide());
		assertEquals(2, throwsOf(FSThrowingScenarioFactory.createSnowManScenario(16)).size());

		FSThrowingScenario shows = new FSThrowingScenario();
		shows.addSnowManShow();
		shows.addDynamite();
		assertEquals(38900, shows.getApproximateMaxScore(20));
	}

	@Test
	public void throwPrecisionAndDurationStayInTheirRanges() {
		CalcUtils.RANDOM.setSeed(1);
		float[][] precisions = { { 0.4f, 0.7f, 2.0f, 5.0f }, { 0.6f, 0.95f, 1.1f, 2.5f }, { 0.9f, 1.2f, 0.9f, 1.2f } };
		float[][] durations = { { 0.1f, 0.2f }, { 0.4f, 0.6f }, { 2.5f, 2.9f } };
		int[] strongThrows = new int[2];
		for (int i = 0; i < 300; i++) {
			for (int p = 0; p < 3; p++) {
				float factor = FSThrowPrecision.resolvePresicionFactor(FSThrowPrecision.values()[p]);
				float[] range = precisions[p];
				assertTrue(factor >= range[0] && factor <= range[1] || factor >= range[2] && factor <= range[3]);
				strongThrows[Math.min(p, 1)] += p < 2 && factor > 1 ? 1 : 0;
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
		FSThrowingScenario scenario = FSThrowingScenarioFactory.createLevel3Dynamite(POTS);
		scenario.resetIterator();
		scenario.nextThrow();
		play(3.9f);
		assertEquals(POT, scenario.nextThrow().getFlyingSpriteEnum());
		play(0.2f);
		FSThrow show = scenario.nextThrow();
		assertEquals(DYNAMITE, show.getFlyingSpriteEnum());
		assertTrue(Arrays.asList(FSThrowSide.TOP, FSThrowSide.VERYLEFT, FSThrowSide.VERYRIGHT, FSThrowSide.LEFT,
				FSThrowSide.RIGHT).contains(show.getSide()));
		assertEquals(POT, scenario.nextThrow().getFlyingSpriteEnum());
		play(8.8f);
		assertEquals(POT, scenario.nextThrow().getFlyingSpriteEnum());
		play(0.3f);
		assertEquals(DYNAMITE, scenario.nextThrow().getFlyingSpriteEnum());
		scenario.onPause();
		assertEquals(POT, scenario.nextThrow().getFlyingSpriteEnum());
		play(3.9f);
		assertEquals(POT, scenario.nextThrow().getFlyingSpriteEnum());
		play(0.2f);
		assertEquals(DYNAMITE, scenario.nextThrow().getFlyingSpriteEnum());

		FSThrowingScenario snowMan = FSThrowingScenarioFactory.createLevel2SnowMan(POTS);
		snowMan.resetIterator();
		snowMan.nextThrow();
		play(4.1f);
		assertEquals(SNOWMAN, snowMan.nextThrow().getFlyingSpriteEnum());
		play(20.8f);
		assertEquals(POT, snowMan.nextThrow().getFlyingSpriteEnum());
		play(0.3f);
		assertEquals(SNOWMAN, snowMan.nextThrow().getFlyingSpriteEnum());
	}

	@Test
	public void scenarioManagerThrowsInTurnRepeatsAndStopsWhenPausedOrDeactivated() {
		startGame();
		activity.startNewLevel(31);
		play(1.5f);
		FlyingSpritesGameScene scene = (FlyingSpritesGameScene) scene();
		assertFalse(scene.isGameStopped());
		final List<FSThrow> thrown = new ArrayList<>();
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
		manager.activateScenario(scenario);
		List<FlyingSprite> sprites = ((FlyingSpritesManager) field(scene, "flyingSpriteManager")).getSpriteList();
		FlyingSprite sprite = sprites.get(sprites.size() - 1);
		assertTrue(sprite instanceof Dynamite);
		assertEquals(-100, sprite.getY(), 0);
		play(2);
		assertEquals(1, thrown.size());
		play(1.6f);
		assertEquals(Arrays.asList(dynamite, bird, dynamite), thrown);
		manager.pause();
		play(3);
		assertEquals(3, thrown.size());
		manager.resume();
		for (int i = 0; i < 70 && thrown.size() < 4; i++) {
			play(0.05f);
		}
		assertSame(bird, thrown.get(3));
		manager.deactivateScenario();
		play(6);
		assertEquals(4, thrown.size());
	}
}
