// Stand-in for AndEngine's AlphaParticleInitializer: gives a new particle an alpha, fixed or random in [min, max].
package org.andengine.entity.particle.initializer;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class AlphaParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mMin;
	private final float mMax;

	public AlphaParticleInitializer(final float pAlpha) {
		this(pAlpha, pAlpha);
	}

	public AlphaParticleInitializer(final float pMinAlpha, final float pMaxAlpha) {
		this.mMin = pMinAlpha;
		this.mMax = pMaxAlpha;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		final float value = (this.mMin == this.mMax) ? this.mMin : this.mMin + (float) Math.random() * (this.mMax - this.mMin);
		((Entity) pParticle.getEntity()).setAlpha(value);
	}
}
