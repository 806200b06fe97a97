// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another, carrying leftover time on.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;
	private boolean mFinished;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this.mModifiers = pModifiers;
		// An empty modifier list gives a modifier that is finished at once, whereas AndEngine's
		// constructor throws IllegalArgumentException for an empty list.
		this.mFinished = pModifiers.length == 0;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float remaining = pSecondsElapsed;
		while(!this.mFinished) {
			final IEntityModifier current = this.mModifiers[this.mCurrentIndex];
			remaining -= current.onUpdate(remaining, pEntity);
			if(!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
			if(this.mCurrentIndex >= this.mModifiers.length) {
				this.mFinished = true;
			}
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public float getDuration() {
		float duration = 0;
		for(final IEntityModifier modifier : this.mModifiers) {
			duration += modifier.getDuration();
		}
		return duration;
	}

	@Override
	public void reset() {
		for(final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
		this.mCurrentIndex = 0;
		this.mFinished = this.mModifiers.length == 0;
	}
}
