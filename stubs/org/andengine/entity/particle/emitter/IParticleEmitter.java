// Stand-in for AndEngine's IParticleEmitter: where a particle system puts its new particles.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
	/** Writes the point of a new particle (in the system's parent space) into pOffset[0], pOffset[1]. */
	public void getPositionOffset(final float[] pOffset);
}
