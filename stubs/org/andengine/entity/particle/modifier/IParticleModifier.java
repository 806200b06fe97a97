// Stand-in for AndEngine's IParticleModifier: sets up a new particle and changes it on every update.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.IParticleInitializer;

public interface IParticleModifier<T extends IEntity> extends IParticleInitializer<T> {
	public void onUpdateParticle(final Particle<T> pParticle);
}
