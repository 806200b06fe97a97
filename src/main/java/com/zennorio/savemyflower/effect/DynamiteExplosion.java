/*
 * Single-particle blast that lasts half a second. The particle starts transparent at zero scale,
 * grows quickly, and then fades out at the end.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;

public class DynamiteExplosion extends OneParticleExplosion {

	public DynamiteExplosion() {
		super(0, 0, new PointParticleEmitter(0, 0), 100, 100, 1, AppContext.i().getGameTextures().getTextureById(AtlasMainGame.EXPLOSION_WHITE_ID), AppContext.i().getVertexBufferObjectManager());
		this.addParticleInitializer(new AlphaParticleInitializer<>(0.0f));
		this.addParticleInitializer(new ScaleParticleInitializer<>(0.0f));
		this.setDuration(0.5f);
		// Over the first 0.2 s the scale grows from 1 to 15.
		this.addParticleModifier(new ScaleParticleModifier<>(0.0f, 0.2f, 1.0f, 15.0f));		
		// Over the last 0.1 s, from 0.4 s to 0.5 s, alpha goes from 1 to 0.
		this.addParticleModifier(new AlphaParticleModifier<>(0.4f, 0.5f, 1.0f, 0.0f));
	}

}
