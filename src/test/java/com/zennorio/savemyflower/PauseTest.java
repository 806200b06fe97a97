/*
 * Pauses level 1 once objects fly and checks that the PauseScene stops the ambient music, object
 * motion and the countdown. It then leaves the pause each way: the back key and play resume the
 * same game, try again builds a new running GameScene, and back returns to level selection. Taps
 * on pause buttons go through the first PauseScene's sprites, which the game reattaches on later
 * pauses.
 */
package com.zennorio.savemyflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.zennorio.savemyflower.game.GameScene;
import com.zennorio.savemyflower.scene.LevelSelectionScene;
import com.zennorio.savemyflower.scene.PauseScene;
import com.zennorio.savemyflower.sprite.FlyingSprite;
import com.zennorio.savemyflower.sprite.FlyingSpritesManager;

import org.andengine.audio.music.Music;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

import java.util.List;
import java.util.Map;

public class PauseTest extends GameTestBase {

	@Test
	public void job10_pauseFreezesGameUntilBackKeyOrResumeAndOffersTryAgainAndBack() {
		startGame();
		tap((Sprite) field(scene(), "playBtn"));
		tap(((List<IAreaShape>) field(scene(), "levelBtnStuffList")).get(0));
		play(0.5f);
		tap((Sprite) field(field(scene(), "bubbleInfo"), "bubble"));
		GameScene game = (GameScene) scene();
		List<FlyingSprite> flying = ((FlyingSpritesManager) field(game, "flyingSpriteManager")).getSpriteList();
		// Waits up to 5 s in 0.05 s steps for the first thrown object, then 0.3 s more so that it
		// is moving.
		for (int i = 0; i < 100 && flying.isEmpty(); i++) {
			play(0.05f);
		}
		play(0.3f);
		FlyingSprite object = flying.get(0);
		Music ambient = ((Map<String, Music>) field(activity.getGameSoundsManager(), "musicDatabase")).get("GAME_AMBIENT");
		assertTrue(ambient.isPlaying());

		tap((Sprite) field(game, "pauseBtn"));
		PauseScene pause = (PauseScene) game.getChildScene();
		assertFalse(ambient.isPlaying());
		float y = object.getY();
		Object countdown = field(game, "currentCountDown");
		// During 2 s of pause, the object's y and currentCountDown stay exactly the same.
		play(2);
		assertEquals(y, object.getY(), 0);
		assertEquals(countdown, field(game, "currentCountDown"));
		pressKey(KeyEvent.KEYCODE_BACK);
		assertNull(game.getChildScene());
		play(0.2f);
		// After resuming, 0.2 s moves the object by more than half a pixel.
		assertNotEquals(y, object.getY(), 0.5);

		tap((Sprite) field(game, "pauseBtn"));
		// The game reattaches the same PauseScene instead of building a new one.
		assertSame(pause, game.getChildScene());
		y = object.getY();
		tap((Sprite) field(pause, "playBtn"));
		assertNull(game.getChildScene());
		assertSame(game, scene());
		play(0.2f);
		assertNotEquals(y, object.getY(), 0.5);

		tap((Sprite) field(game, "pauseBtn"));
		tap((Sprite) field(pause, "tryAgainBtn"));
		assertNotSame(game, scene());
		game = (GameScene) scene();
		assertFalse(game.isGameStopped());
		assertNull(game.getChildScene());

		// In the new game, the back button is tapped at the position it has in the first pause
		// scene.
		tap((Sprite) field(game, "pauseBtn"));
		tap((Sprite) field(pause, "backBtn"));
		assertEquals(LevelSelectionScene.class, scene().getClass());
	}
}
