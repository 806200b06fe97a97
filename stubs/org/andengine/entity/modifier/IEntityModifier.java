// Stand-in for AndEngine's IEntityModifier: changes an entity over time; the entity drops it once finished.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	/** Advances by up to pSecondsElapsed on pEntity; returns the seconds actually used. */
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity);

	public boolean isFinished();

	/** Seconds the modifier runs (Float.POSITIVE_INFINITY for one that never ends). */
	public float getDuration();

	/** Starts it again from the beginning. */
	public void reset();

	/** The stand-in's modifiers are never copied (AndEngine's DeepCopyNotSupportedException); the game's own may override this. */
	public default IEntityModifier deepCopy() {
		throw new UnsupportedOperationException("deepCopy");
	}
}
