/*
 * Base class for the game's pooled particle bursts. Subclasses pass an emitter, spawn rate,
 * particle cap and texture up to the engine's sprite particle system, then add initializers and
 * modifiers in their constructors. Those constructors read a duration of 1.5 s, unless a subclass
 * changes it, when they time their modifiers. So setDuration must run before the modifiers are
 * built, because a later change does not retime them.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.Poolable;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class ParticleExplosion extends SpriteParticleSystem implements Poolable {
	
	protected ITextureRegion textureRegion;
	
	/**
	 * The default duration for the particles.
	 */
	protected float duration = 1.5f;
	
	public ParticleExplosion() {
		
		super(0, 0, null, 0, 0, 0, null, null);
	}
	
	public ParticleExplosion(float pCenterX, float pCenterY, final IParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pCenterX, pCenterY, pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum, pTextureRegion, pVertexBufferObjectManager);
		
		this.textureRegion = pTextureRegion;
	}
	
	/**
	 * Moves the emitter's center along with the entity. The cast requires the emitter to be a
	 * BaseParticleEmitter, which the PointParticleEmitter used by every subclass shown here is;
	 * any other emitter makes this throw a ClassCastException.
	 */
	@Override
	public void setPosition(float pCenterX, float pCenterY) {
		
		((BaseParticleEmitter) this.getParticleEmitter()).setCenter(pCenterX, pCenterY);
		
		super.setPosition(pCenterX, pCenterY);
	}
	
	public float getDuration() {
		
		return this.duration;
	}
	
	protected void setDuration(float duration) {
		
		this.duration = duration;
	}
	
	@Override
	public void onAcquire() {
	}
	
	/**
	 * Resets the system when it returns to the pool, so that a later use starts from the engine's
	 * reset state.
	 */
	@Override
	public void onRecycle() {
		
		this.reset();
	}
	
}
