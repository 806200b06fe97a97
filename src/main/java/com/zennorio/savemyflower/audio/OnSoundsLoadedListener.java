/*
 * A callback with one no-argument method, called once sounds have finished loading.
 */
package com.zennorio.savemyflower.audio;

public interface OnSoundsLoadedListener {

	public void onSoundsLoaded();
}
