/*
 * Checks that smash effects go back to their pool. A goldfish smash shows a Flash and a TwiceScore
 * under one parent. Within 0.3 s the flash leaves the scene and the explosion manager's list, and
 * it is the next object the pool hands out. Once a dynamite smash brings up a child scene, the
 * TwiceScore is detached and the list is empty.
 */
package com.zennorio.savemyflower.effect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.GameTestBase;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.gamelevel.FSThrowingScenarioManager;
import com.zennorio.savemyflower.sprite.FlyingSprite;
import com.zennorio.savemyflower.sprite.FlyingSpriteEnum;

import org.andengine.entity.Entity;
import org.junit.Test;

public class ExplosionTest extends GameTestBase {

	private FlyingSpritesGameScene game;

	private void smash(FlyingSpriteEnum kind) {
		FlyingSprite sprite = game.addFlyingSpriteByEnum(kind);
		((Body) sprite.getUserData()).setTransform(400 / 32f, 150 / 32f, 0);
		swipe(340, 150, 460, 150, 2);
		assertTrue(sprite.isHit);
	}

	private Entity shown(EntityToDetachList shown, Class<?> type) {
		// get() throws when no shown entity has that type, which fails the test.
		return shown.stream().filter(type::isInstance).findFirst().get();
	}

	@Test
	public void smashExplosionsGoBackToTheirPoolAfterTheirDurationTheLevelsEndDetachesTheRest() {
		startGame();
		activity.startNewLevel(11);
		play(1.5f);
		game = (FlyingSpritesGameScene) scene();
		((FSThrowingScenarioManager) field(game, "scenarioManager")).deactivateScenario();
		EntityToDetachList shown = field(field(game, "explosionManager"), "entityToDetachList");
		smash(FlyingSpriteEnum.GOLDFISH);
		Entity flash = shown(shown, Flash.class);
		Entity twiceScore = shown(shown, TwiceScore.class);
		assertSame(flash.getParent(), twiceScore.getParent());
		play(0.3f);
		assertNull(flash.getParent());
		assertFalse(shown.contains(flash));
		assertSame(flash, AppContext.i().getParticleExplosionMultiPool().acquire(Flash.class.getName()));

		smash(FlyingSpriteEnum.DYNAMITE);
		// The loop runs at most 50 steps of 0.1 s, 5 s in all. The TwiceScore must stay attached
		// on every step until the child scene appears.
		for (int i = 0; i < 50 && game.getChildScene() == null; i++) {
			assertNotNull(twiceScore.getParent());
			play(0.1f);
		}
		assertNull(twiceScore.getParent());
		assertTrue(shown.isEmpty());
	}
}
