/*
 * Runs under a 480x320 dp landscape mdpi configuration and checks how the game scales down. The
 * ambient music key is present but holds null, level 1's background texture is 400 px wide and
 * scaled to 800, and a Sherds explosion emits 3 particles.
 */
package com.zennorio.savemyflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.zennorio.savemyflower.effect.ParticleExplosion;
import com.zennorio.savemyflower.effect.Sherds;
import com.zennorio.savemyflower.game.GameScene;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class SmallDeviceTest extends GameTestBase {

	@Test
	public void job15_narrowDeviceHasFewerParticlesScaledUpSmallBackgroundAndNoAmbientMusic() {
		startGame();
		Map<String, Music> musics = field(activity.getGameSoundsManager(), "musicDatabase");
		assertTrue(musics.containsKey("GAME_AMBIENT"));
		assertNull(musics.get("GAME_AMBIENT"));

		startLevelOne();
		GameScene game = (GameScene) scene();
		Sprite bg = field(game, "bg");
		assertEquals(400, bg.getWidth(), 0);
		assertEquals(800, bg.getWidthScaled(), 0);

		GenericMultiPool<ParticleExplosion> pool = AppContext.i().getParticleExplosionMultiPool();
		ParticleExplosion sherds = pool.acquire(Sherds.class.getName());
		// A one-slot array lets the lambda count particles. The counting initializer goes on a
		// pooled Sherds that is then recycled, so the assert holds only if the scene's explosion
		// takes that same instance back from the pool.
		int[] particles = { 0 };
		sherds.addParticleInitializer(particle -> particles[0]++);
		pool.recycle(sherds);
		game.createNewExplosion(Sherds.class.getName(), new Vector2(400, 240));
		play(0.5f);
		assertEquals(3, particles[0]);
	}
}
