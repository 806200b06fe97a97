// Stand-in for AndEngine's LoopEntityModifier: restarts its modifier each time it finishes, forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		this.mModifier = pModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float remaining = pSecondsElapsed;
		while(true) {
			remaining -= this.mModifier.onUpdate(remaining, pEntity);
			if(!this.mModifier.isFinished()) {
				break;
			}
			this.mModifier.reset();
			/* A round that takes no time would loop for ever: leave the rest for the next update. */
			if(remaining <= 0 || !(this.mModifier.getDuration() > 0)) {
				break;
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public float getDuration() {
		return Float.POSITIVE_INFINITY;
	}

	@Override
	public void reset() {
		this.mModifier.reset();
	}
}
