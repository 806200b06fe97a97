// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together; finished when the longest is.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private boolean mFinished;

	public ParallelEntityModifier(final IEntityModifier... pModifiers) {
		this.mModifiers = pModifiers;
		// An empty modifier list gives a modifier that is finished at once, whereas AndEngine's
		// constructor throws IllegalArgumentException for an empty list.
		this.mFinished = pModifiers.length == 0;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if(this.mFinished) {
			return 0;
		}
		float used = 0;
		boolean allFinished = true;
		for(final IEntityModifier modifier : this.mModifiers) {
			if(!modifier.isFinished()) {
				used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pEntity));
				allFinished &= modifier.isFinished();
			}
		}
		this.mFinished = allFinished;
		return allFinished ? used : pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public float getDuration() {
		float duration = 0;
		for(final IEntityModifier modifier : this.mModifiers) {
			duration = Math.max(duration, modifier.getDuration());
		}
		return duration;
	}

	@Override
	public void reset() {
		for(final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
		this.mFinished = this.mModifiers.length == 0;
	}
}
