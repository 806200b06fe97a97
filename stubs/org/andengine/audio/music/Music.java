// Stand-in for AndEngine's Music: a piece of music that keeps whether it is playing (nothing is heard, so position and looping are not kept).
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void seekTo(final int pMilliseconds) {
	}

	public void setLooping(final boolean pLooping) {
	}
}
