// Stand-in for AndEngine's ParticleSystem: spawns particles at its emitter and runs their initializers, modifiers and physics.
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.shape.IAreaShape;

/**
 * The particles are not children: they are kept in a list, in the coordinates of the system's parent
 * (the emitter's space). A new particle is centred on its emitter point. They never expire; reset() drops them.
 */
public abstract class ParticleSystem<T extends IEntity> extends Entity {
	private final IParticleEmitter mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;

	private final ArrayList<Particle<T>> mParticles = new ArrayList<Particle<T>>();
	private final ArrayList<IParticleInitializer<T>> mParticleInitializers = new ArrayList<IParticleInitializer<T>>();
	private final ArrayList<IParticleModifier<T>> mParticleModifiers = new ArrayList<IParticleModifier<T>>();
	/** Particles the rate has asked for and that are not spawned yet: a fraction of one, or more while the system is full. */
	private float mSpawnCredit;

	protected ParticleSystem(final float pX, final float pY, final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum) {
		super(pX, pY);
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMinimum = pRateMinimum;
		this.mRateMaximum = pRateMaximum;
		this.mParticlesMaximum = pParticlesMaximum;
	}

	/** A new particle entity at (pX, pY). */
	protected abstract T onCreateEntity(final float pX, final float pY);

	public IParticleEmitter getParticleEmitter() {
		return this.mParticleEmitter;
	}

	public void addParticleInitializer(final IParticleInitializer<T> pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier<T> pParticleModifier) {
		this.mParticleModifiers.add(pParticleModifier);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		for(int i = 0; i < this.mParticles.size(); i++) {
			final Particle<T> particle = this.mParticles.get(i);
			particle.onUpdate(pSecondsElapsed);
			for(int j = 0; j < this.mParticleModifiers.size(); j++) {
				this.mParticleModifiers.get(j).onUpdateParticle(particle);
			}
		}

		this.spawnParticles(pSecondsElapsed);
	}

	@Override
	public void reset() {
		super.reset();
		this.mParticles.clear();
		this.mSpawnCredit = 0;
	}

	private void spawnParticles(final float pSecondsElapsed) {
		final float particlesPerSecond = this.mRateMinimum + (this.mRateMaximum - this.mRateMinimum) * (float) Math.random();
		this.mSpawnCredit += particlesPerSecond * pSecondsElapsed;
		while(this.mSpawnCredit >= 1 && this.mParticles.size() < this.mParticlesMaximum) {
			this.mSpawnCredit -= 1;
			this.spawnParticle();
		}
	}

	private void spawnParticle() {
		final float[] emitterPoint = new float[2];
		this.mParticleEmitter.getPositionOffset(emitterPoint);
		final T entity = this.onCreateEntity(emitterPoint[0], emitterPoint[1]);
		final Particle<T> particle = new Particle<T>(entity);
		this.mParticles.add(particle);

		/* The initializers see the entity at the emitter point, as in AndEngine GLES2 (the game's
		 * CircleOutlineVelocityParticleInitializer takes the direction from the particle's x/y minus the
		 * system's); then the entity is moved by half its size so that it is centred on that point. */
		for(int i = 0; i < this.mParticleInitializers.size(); i++) {
			this.mParticleInitializers.get(i).onInitializeParticle(particle);
		}
		for(int i = 0; i < this.mParticleModifiers.size(); i++) {
			this.mParticleModifiers.get(i).onInitializeParticle(particle);
		}
		if(entity instanceof IAreaShape) {
			final IAreaShape shape = (IAreaShape) entity;
			entity.setPosition(entity.getX() - shape.getWidth() / 2, entity.getY() - shape.getHeight() / 2);
		}
	}
}
