/*
 * Single-particle marker that appears fully opaque, rises at a constant speed and fades out over
 * 0.4 seconds. The texture can be overridden through the second constructor.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;

public class HitFriendMalus extends OneParticleExplosion {

	public HitFriendMalus() {		
		this(AtlasMainGame.HIT_FRIEND_MALUS_ID);
	}

	@SuppressWarnings("boxing")
	public HitFriendMalus(final int textureID) {
		super(0, 0, new PointParticleEmitter(0, 0), 100, 100, 1, AppContext.i().getGameTextures().getTextureById(textureID), AppContext.i().getVertexBufferObjectManager());
		this.setDuration(0.4f);
		
		this.addParticleInitializer(new AlphaParticleInitializer<>(1.0f));
		// A constant velocity of (0, -150), so the particle moves along negative y with no
		// sideways drift.
		this.addParticleInitializer(new VelocityParticleInitializer<>(0.0f, -150.0f));
		// The fade runs over the whole 0.4 s, taking alpha from 1 to 0.
		this.addParticleModifier(new AlphaParticleModifier<>(0.0f, this.getDuration(), 1.0f, 0.0f));
	}
}
