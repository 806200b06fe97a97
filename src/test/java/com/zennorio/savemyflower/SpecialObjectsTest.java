/*
 * Starts level 11 with its throwing scenario turned off, then throws and hits one object of each
 * special kind through hit. It checks each object's effect on score, music, countdown and the
 * flower. The order matters: the goldfish score lets the bird's loss stay positive, the 7 s wait
 * lets the drums stop, and the dynamite comes last because it ends the level.
 */
package com.zennorio.savemyflower;

import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.BIRD;
import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.DYNAMITE;
import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.GOLDFISH;
import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.POT;
import static com.zennorio.savemyflower.sprite.FlyingSpriteEnum.SNOWMAN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.game.Kyti;
import com.zennorio.savemyflower.gamelevel.FSThrowPrecision;
import com.zennorio.savemyflower.gamelevel.FSThrowSide;
import com.zennorio.savemyflower.gamelevel.FSThrowingScenarioManager;
import com.zennorio.savemyflower.scene.GameFailedScene;
import com.zennorio.savemyflower.sprite.FlyingSprite;
import com.zennorio.savemyflower.sprite.FlyingSpriteEnum;
import com.zennorio.savemyflower.sprite.FlyingSpritesManager;
import com.zennorio.savemyflower.sprite.impl.IceCream;

import java.util.Map;

import org.andengine.audio.music.Music;
import org.junit.Test;

public class SpecialObjectsTest extends GameTestBase {

	private FlyingSpritesGameScene game;

	@Test
	public void job7_goldfishDoublesBirdCostsSnowmanPausesDynamiteBurns() {
		startGame();
		activity.startNewLevel(11);
		play(1.5f);
		game = (FlyingSpritesGameScene) scene();
		((FSThrowingScenarioManager) field(game, "scenarioManager")).deactivateScenario();
		play(4);
		Map<String, Music> musics = field(activity.getGameSoundsManager(), "musicDatabase");

		hit(GOLDFISH, 300);
		// A goldfish hit scores 6000 and starts the drums loop; the bird then takes away 5000,
		// leaving 1000.
		assertEquals("SCORE 6000", score());
		assertTrue(musics.get("DRUMSLOOP").isPlaying());
		hit(BIRD, 300);
		assertEquals("SCORE 1000", score());
		play(7);
		assertFalse(musics.get("DRUMSLOOP").isPlaying());
		// A pot hit with a 60 px stroke adds 600, so 1000 becomes 1600.
		hit(POT, 60);
		assertEquals("SCORE 1600", score());

		hit(SNOWMAN, 60);
		// After the snowman hit, currentCountDown holds still for 3 s while the ice cream truck
		// music plays and IceCream objects fly. It counts down again within the next 5 s.
		int countdown = field(game, "currentCountDown");
		play(3);
		assertEquals(countdown, (int) field(game, "currentCountDown"));
		assertTrue(musics.get("ICECREAMTRUCK").isPlaying());
		FlyingSpritesManager flying = field(game, "flyingSpriteManager");
		assertTrue(flying.getSpriteList().stream().anyMatch(s -> s instanceof IceCream));
		play(5);
		assertTrue((int) field(game, "currentCountDown") < countdown);

		hit(DYNAMITE, 60);
		// Dynamite burns the kyti and fails the level; 5 s later the failed scene is attached.
		assertTrue(((Kyti) field(game, "kyti")).isBurned());
		assertTrue(game.hasUserFailed());
		play(5);
		assertTrue(game.getChildScene() instanceof GameFailedScene);
	}

	private String score() {
		return text(field(game, "scoreText"));
	}

	private void hit(FlyingSpriteEnum kind, float power) {
		FlyingSprite sprite = game.addFlyingSpriteByEnum(kind);
		game.throwFlyingSprite(sprite, FSThrowSide.TOP, FSThrowPrecision.WEAK);
		float[] c = {0, 0};
		// Waits up to 3 s for the object's centre to reach y 150.
		for (int i = 0; i < 60 && c[1] < 150; i++) {
			play(0.05f);
			c = sprite.convertLocalToSceneCoordinates(sprite.getWidth() / 2, sprite.getHeight() / 2);
		}
		// Uses the same two-frame lead as PlayLevelTest: velocity times 32 px per metre times
		// 0.032 s.
		float y = c[1] + ((Body) sprite.getUserData()).getLinearVelocity().y * 32 * 0.032f;
		// The stroke spans power plus 0.5 px in a single move; for example, 300 runs from c[0] -
		// 150 to c[0] + 150.5.
		touch(MotionEvent.ACTION_DOWN, c[0] - power / 2, y);
		play(0.016f);
		touch(MotionEvent.ACTION_MOVE, c[0] + power / 2 + 0.5f, y);
		play(0.016f);
		touch(MotionEvent.ACTION_UP, c[0] + power / 2 + 0.5f, y);
		play(0.05f);
		assertTrue(sprite.isHit);
	}
}
