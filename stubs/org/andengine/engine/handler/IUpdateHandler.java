// Stand-in for AndEngine's IUpdateHandler: something updated once a frame with the seconds elapsed.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
