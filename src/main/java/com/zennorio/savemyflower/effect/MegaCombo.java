/*
 * Shows one texture as a single particle that pops in, settles, then stretches flat and fades out,
 * all on a fixed 1.5 second timeline built in the constructor.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.Sprite;

public class MegaCombo extends OneParticleExplosion {
	
	public MegaCombo() {
		
		super(0, 0, new PointParticleEmitter(0, 0), 100.0f, 100.0f,
				1, AppContext.i().getGameTextures().getTextureById(AtlasMainGame.MEGA_COMBO_ID), AppContext.i().getVertexBufferObjectManager());
		
		this.setDuration(1.5f);
		
		// Starting at scale 0 keeps the sprite hidden until the first modifier grows it.
		this.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0, 0));
		// Pop-in: from 0 to 0.1 s the scale grows from 0 to 3 while alpha rises from 0 to 1, and
		// from 0.1 to 0.2 s it settles from 3 back to 1.
		this.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 0.1f, 0, 3));
		this.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 0.1f, 0, 1));
		this.addParticleModifier(new ScaleParticleModifier<Sprite>(0.1f, 0.2f, 3, 1));
		// Exit over the last 0.1 s: X scale goes from 1 to 3 while Y goes from 1 to 0, so the
		// image widens and flattens as it fades.
		this.addParticleModifier(new ScaleParticleModifier<Sprite>(1.4f, 1.5f, 1, 3, 1, 0));
		this.addParticleModifier(new AlphaParticleModifier<Sprite>(1.4f, 1.5f, 1, 0));
	}
	
}
