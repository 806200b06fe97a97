/*
 * Particle modifier that shrinks an entity from whatever scale it has now, rather than from a
 * fixed start value, so particles of any starting size reach scale 0 at the end of the span.
 */
package com.zennorio.savemyflower.effect;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.modifier.BaseSingleValueSpanParticleModifier;

public class RelativeScaleParticleModifier<T extends IEntity> extends BaseSingleValueSpanParticleModifier<T> {
	
	private final float pToScale;
	
	public RelativeScaleParticleModifier(final float pFromTime, final float pToTime, final float pToScale) {
		super(pFromTime, pToTime, pToScale, pToScale);
		this.pToScale = pToScale;
	}
	
	@Override
	protected void onSetValue(final Particle<T> pParticle, final float pPercentageDone, final float pValue) {
		// Shrinks the current scale towards the target as the span progresses.
		T entity = pParticle.getEntity();
		// Reads the scale set on the previous frame, so the shrink compounds: with target 0, a
		// scale of 2 at 50% becomes 1.0, and at 100% any scale becomes 0.
		entity.setScale(Math.abs(entity.getScaleX() - pToScale) * (1 - pPercentageDone));
	}
	
	@Override
	protected void onSetInitialValue(final Particle<T> pParticle, final float pValue) {
	}
}
