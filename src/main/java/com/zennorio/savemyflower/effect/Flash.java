/*
 * Single-particle flash with a random rotation and opacity. It stretches vertically over the first
 * third of its time, holds through the middle third, and collapses to nothing over the last third.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;

public class Flash extends OneParticleExplosion {

	@SuppressWarnings("boxing")
	public Flash() {
		// The default uses a resize of 1.5 and a time of 2/15 s, which is about 0.133 s.
		this(AtlasMainGame.FLASH_ID, 1.5f, 2.0f/15.0f);
	}

	@SuppressWarnings("boxing")
	public Flash(final int textureID, final float flashResize, final float flashTime) {		
		super(0, 0, new PointParticleEmitter(0, 0), 100, 100, 1, AppContext.i().getGameTextures().getTextureById(textureID), AppContext.i().getVertexBufferObjectManager());
		this.setDuration(flashTime);
		
		this.addParticleInitializer(new RotationParticleInitializer<>(0.0f, 360.0f));
		this.addParticleInitializer(new AlphaParticleInitializer<>(0.3f, 0.9f));
		// X scale stays 1 while y scale grows from resize to ten times resize; with the defaults
		// that is 1.5 to 15 over about 0.044 s.
		this.addParticleModifier(new ScaleParticleModifier<>(0.0f, flashTime/3.0f, 1.0f, 1.0f, 1.0f*flashResize, 10.0f*flashResize));		
		// Y scale drops from ten times resize to 0; no modifier covers the middle third, so the
		// stretched scale holds there.
		this.addParticleModifier(new ScaleParticleModifier<>(2.0f*flashTime/3.0f, flashTime, 1.0f, 1.0f, 10.0f*flashResize, 0.0f));		
	}
}
