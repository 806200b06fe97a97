// Stand-in for AndEngine's ScaleParticleInitializer: gives a new particle a scale, fixed or random in [min, max].
package org.andengine.entity.particle.initializer;


import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class ScaleParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mMin;
	private final float mMax;

	public ScaleParticleInitializer(final float pScale) {
		this(pScale, pScale);
	}

	public ScaleParticleInitializer(final float pMinScale, final float pMaxScale) {
		this.mMin = pMinScale;
		this.mMax = pMaxScale;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		final float value = (this.mMin == this.mMax) ? this.mMin : this.mMin + (float) Math.random() * (this.mMax - this.mMin);
		pParticle.getEntity().setScale(value);
	}
}
