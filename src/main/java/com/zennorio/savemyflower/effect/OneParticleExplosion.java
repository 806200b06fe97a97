/*
 * Declares an abstract subclass of ParticleExplosion that adds no behaviour of its own: its
 * constructor passes the center, emitter, rate range, particle maximum, texture region and vertex
 * buffer manager unchanged to ParticleExplosion.
 */
package com.zennorio.savemyflower.effect;

import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class OneParticleExplosion extends ParticleExplosion {

	public OneParticleExplosion(float pCenterX, float pCenterY, final IParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pCenterX, pCenterY, pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum, pTextureRegion, pVertexBufferObjectManager);
	}
}
