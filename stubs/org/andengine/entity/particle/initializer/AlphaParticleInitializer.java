// Stand-in for AndEngine's AlphaParticleInitializer: would give a new particle an alpha; nothing is drawn, so it does nothing.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class AlphaParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public AlphaParticleInitializer(final float pAlpha) {
		this(pAlpha, pAlpha);
	}

	public AlphaParticleInitializer(final float pMinAlpha, final float pMaxAlpha) {
	}

	/**
	 * Empty in this stub; AndEngine sets the particle's alpha, random in [min, max].
	 */
	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
	}
}
