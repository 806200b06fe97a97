/*
 * Adapts Android's SoundPool to the UnifiedSoundPool interface by forwarding each call to the
 * matching SoundPool method with its arguments unchanged, so playSound maps to play and stopSound
 * to stop.
 */
package com.zennorio.savemyflower.audio.impl;

import android.content.Context;
import android.media.SoundPool;

import com.zennorio.savemyflower.audio.UnifiedSoundPool;

public class OriginalSoundPool extends SoundPool implements UnifiedSoundPool {

	public OriginalSoundPool(int maxStreams, int streamType, int srcQuality) {
		super(maxStreams, streamType, srcQuality);
	}

	@Override
	public int load(Context context, int resId, int priority) {
		return super.load(context, resId, priority);
	}

	@Override
	public final int playSound(int soundID, float leftVolume, float rightVolume,
			int priority, int loop, float rate) {
		return super.play(soundID, leftVolume, rightVolume, priority, loop, rate);
	}

	@Override
	public void stopSound(int streamId) {
		super.stop(streamId);		
	}

	@Override
	public void setVolume(int streamId, int leftVolume, int rightVolume) {
		super.setVolume(streamId, leftVolume, rightVolume);
	}

}
