/*
 * Shows one texture as a single particle that fades and pops in, settles, then stretches flat and
 * fades out within 1.5 s. The int constructor lets subclasses run the same animation with another
 * texture.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.Sprite;

public class SuperCombo extends OneParticleExplosion {
	public SuperCombo() {
		this(AtlasMainGame.SUPER_COMBO_ID);
	}
	
	public SuperCombo(int textureId) {
		
		super(0, 0, new PointParticleEmitter(0, 0), 100.0f, 100.0f,
				1, AppContext.i().getGameTextures().getTextureById(textureId), AppContext.i().getVertexBufferObjectManager());
		
		this.setDuration(1.5f);
		
		// Length of the pop-in phase. endDuration starts the exit so that it ends at 1.5 s,
		// matching the duration set above (1.43 + 0.07 = 1.5).
		float duration = 0.07f;
		float endDuration = 1.43f;
		
		// Alpha and scale both start at 0, so nothing shows before the first modifiers run.
		this.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0));
		this.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0, 0));
		this.addParticleModifier(new ScaleParticleModifier<Sprite>(0, duration, 0, 2));
		this.addParticleModifier(new AlphaParticleModifier<Sprite>(0, duration, 0, 1));
		// From 0.07 to 0.14 s the scale settles from its peak of 2 down to 1.
		this.addParticleModifier(new ScaleParticleModifier<Sprite>(duration, duration * 2, 2, 1));
		this.addParticleModifier(new ScaleParticleModifier<Sprite>(endDuration, 1.5f, 1, 3, 1, 0));
		this.addParticleModifier(new AlphaParticleModifier<Sprite>(endDuration, 1.5f, 1, 0));
	}
	
}
