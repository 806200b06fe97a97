// Stand-in for AndEngine's Music: a piece of music that keeps its own playing / looping / position state (nothing is heard).
package org.andengine.audio.music;

public class Music {
	private final MusicManager mMusicManager;
	private boolean mPlaying;
	private boolean mLooping;
	private int mPosition;

	public Music(final MusicManager pMusicManager) {
		this.mMusicManager = pMusicManager;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
		this.mPosition = 0;
	}

	public void seekTo(final int pMilliseconds) {
		this.mPosition = pMilliseconds;
	}

	/** The position in milliseconds, as last set by seekTo (nothing plays, so it does not advance). */
	public int getPosition() {
		return this.mPosition;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
