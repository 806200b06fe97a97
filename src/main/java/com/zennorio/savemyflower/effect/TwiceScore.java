/*
 * Shows the TWICE_SCORE_ID texture as one particle that grows to double size and settles back to
 * normal size during the first second of a 5 s duration.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.Sprite;

public class TwiceScore extends OneParticleExplosion {
	public TwiceScore() {

		super(0, 0, new PointParticleEmitter(0, 0), 100.0f, 100.0f,
				1, AppContext.i().getGameTextures().getTextureById(AtlasMainGame.TWICE_SCORE_ID), AppContext.i().getVertexBufferObjectManager());

		this.setDuration(5.0f);

		// From 0 to 0.5 s the scale goes from 0 to 2; from 0.5 to 1 s it goes from 2 back to 1,
		// where it then stays.
		this.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 0.5f, 0, 2));
		this.addParticleModifier(new ScaleParticleModifier<Sprite>(0.5f, 1, 2, 1));
	}
}
