package com.zennorio.savemyflower.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.zennorio.savemyflower.BaseScene;
import com.zennorio.savemyflower.GameTestBase;

import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class ExplosionTest extends GameTestBase {

	private ExplosionManager manager;
	private List<IEntity> attached;

	private void startWithExplosionLayer() {
		startGame();
		Entity layer = new Entity();
		scene().attachChild(layer);
		manager = new ExplosionManager(layer, (BaseScene) scene());
		attached = field(layer, "mChildren");
	}

	private static List<Particle<Sprite>> particles(IEntity explosion) {
		return field(explosion, "mParticles");
	}

	@Test
	public void explosionShowsMovingParticlesThenReturnsToPoolAndStartsAfresh() {
		startWithExplosionLayer();
		manager.create(Sparks.class.getName(), new Vector2(100, 200));
		Sparks sparks = (Sparks) attached.get(0);
		assertEquals(100, sparks.getX(), 0);
		assertEquals(200, sparks.getY(), 0);
		play(0.05f);
		List<Particle<Sprite>> particles = particles(sparks);
		assertEquals(5, particles.size());
		Sprite spark = particles.get(0).getEntity();
		float x = spark.getX();
		play(0.05f);
		assertNotEquals(x, spark.getX(), 1);

		play(0.25f);
		assertTrue(attached.isEmpty());
		assertTrue(particles.isEmpty());
		manager.create(Sparks.class.getName(), new Vector2(300, 50));
		assertSame(sparks, attached.get(0));
		assertTrue(particles.isEmpty());
		assertEquals(300, sparks.getX(), 0);
	}

	@Test
	public void flashCombosAndDynamiteShowOneParticleAtTheHitPointUntilReset() {
		startWithExplosionLayer();
		manager.create(null, new Vector2(400, 240));
		assertTrue(attached.isEmpty());
		for (Class<?> type : new Class<?>[] { Flash.class, SuperCombo.class, MegaCombo.class, DynamiteExplosion.class }) {
			manager.create(type.getName(), new Vector2(400, 240));
		}
		play(0.1f);
		assertEquals(4, attached.size());
		for (IEntity explosion : attached) {
			assertEquals(1, particles(explosion).size());
			Sprite particle = particles(explosion).get(0).getEntity();
			assertEquals(400, particle.getX() + particle.getWidth() / 2, 0.01);
			assertEquals(240, particle.getY() + particle.getHeight() / 2, 0.01);
		}
		manager.reset();
		assertTrue(attached.isEmpty());
	}
}
