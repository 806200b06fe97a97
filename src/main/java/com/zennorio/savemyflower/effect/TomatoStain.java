/*
 * Places one large stain sprite at a random angle and fades it from 0.7 opacity to nothing. It
 * uses BLOOD_STAIN_ID by default, and the int constructor takes another texture.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.sprite.Sprite;

public class TomatoStain extends OneParticleExplosion {
	
	public TomatoStain() {
		this(AtlasMainGame.BLOOD_STAIN_ID);
	}
	
	public TomatoStain(int textureId) {
		
		super(0, 0, new PointParticleEmitter(0, 0), 100.0f, 100.0f,
				1, AppContext.i().getGameTextures().getTextureById(textureId), AppContext.i().getVertexBufferObjectManager());
				
		// Adds 0.5 s to the inherited 1.5 s, giving 2.0. This must run before the modifier below,
		// which halves it to fade over 0 to 1.0 s.
		this.setDuration(this.getDuration() + 0.5f);
		// Each stain gets a random scale between 2 and 3.
		this.addParticleInitializer(new ScaleParticleInitializer<Sprite>(2, 3));
		this.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.7f));
		this.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
		this.addParticleModifier(new AlphaParticleModifier<Sprite>(0, this.getDuration() / 2, 0.7f, 0));
	}
	
}
