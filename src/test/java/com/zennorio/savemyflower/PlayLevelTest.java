/*
 * Walks level 1 from the welcome bubble to its end. While the game is stopped, the bubble text,
 * the swipe hint and the full countdown show. Tapping the bubble dismisses them and play starts
 * about a second later. A swipe across a thrown object scores 600 and queues a Flash among the
 * explosions, and the countdown runs to 0 before a GameScoreScene attaches.
 */
package com.zennorio.savemyflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.zennorio.savemyflower.effect.Flash;
import com.zennorio.savemyflower.game.BubbleInfo;
import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.scene.GameScoreScene;
import com.zennorio.savemyflower.sprite.FlyingSprite;
import com.zennorio.savemyflower.sprite.FlyingSpritesManager;

import java.util.List;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class PlayLevelTest extends GameTestBase {

	@Test
	public void job6_level1BubbleThenSwipeSmashesThrownObjectUntilCountdownEnds() {
		startGame();
		tap((Sprite) field(scene(), "playBtn"));
		List<RectangularShape> levelButtons = field(scene(), "levelBtnStuffList");
		// The first Sprite in levelBtnStuffList is level 1's button; the list's Text entries are
		// skipped.
		tap(levelButtons.stream().filter(b -> b instanceof Sprite).findFirst().get());
		FlyingSpritesGameScene game = (FlyingSpritesGameScene) scene();
		BubbleInfo bubble = field(game, "bubbleInfo");
		play(0.5f);
		Text welcome = field(bubble, "bubbleText");
		assertTrue(welcome.isVisible());
		assertEquals("SWIPE FINGER, SMASH OBJECTS, SAVE MY LIFE!", text(welcome));
		// 42 characters make two lines of the 20 px bubble font, half of them above y 160
		assertEquals(140, welcome.getY(), 0.5);
		Sprite howToSwipe = field(bubble, "howToSwipe");
		assertNotNull(howToSwipe.getParent());
		Text countdown = field(game, "countdownText");
		assertEquals("20", text(countdown));
		play(2);
		assertTrue(game.isGameStopped());

		tap((Sprite) field(bubble, "bubble"));
		assertFalse(bubble.isActive());
		assertNull(howToSwipe.getParent());
		// Play restarts between 0.8 s and 1.1 s after the bubble tap.
		play(0.8f);
		assertTrue(game.isGameStopped());
		play(0.3f);
		assertFalse(game.isGameStopped());

		FlyingSprite target = null;
		FlyingSpritesManager flying = field(game, "flyingSpriteManager");
		// Searches for up to 5 s, in 0.05 s steps, for an object whose centre lies in x 150..650
		// and y 100..380, so a swipe around it stays on screen.
		for (int i = 0; i < 100 && target == null; i++) {
			play(0.05f);
			for (FlyingSprite sprite : flying.getSpriteList()) {
				float[] c = sprite.convertLocalToSceneCoordinates(sprite.getWidth() / 2, sprite.getHeight() / 2);
				if (c[0] > 150 && c[0] < 650 && c[1] > 100 && c[1] < 380) {
					target = sprite;
				}
			}
		}
		assertNotNull(target);
		float[] c = target.convertLocalToSceneCoordinates(target.getWidth() / 2, target.getHeight() / 2);
		// Aims where the body will be two 0.016 s frames later: velocity in metres per second
		// times 32 px per metre times 0.032 s. For example, 10 m/s downward moves the aim about 10
		// px lower.
		float y = c[1] + ((Body) target.getUserData()).getLinearVelocity().y * 32 * 0.032f;
		// A 121 px stroke across the centre, made in two moves.
		swipe(c[0] - 60, y, c[0] + 61, y, 2);
		assertTrue(target.isHit);
		assertEquals("SCORE 600", text(field(game, "scoreText")));
		List<?> explosions = field(field(game, "explosionManager"), "entityToDetachList");
		assertTrue(explosions.stream().anyMatch(e -> e instanceof Flash));

		// Plays in 1 s steps, up to 30 s, until an overlay attaches.
		for (int i = 0; i < 30 && game.getChildScene() == null; i++) {
			play(1);
		}
		assertEquals("0", text(countdown));
		assertTrue(game.getChildScene() instanceof GameScoreScene);
	}
}
