/*
 * The sound-pool operations GameSoundsManager relies on. load returns a sound id, and playSound
 * returns a stream id that stopSound and setVolume then take. Load completion is reported through
 * Android's SoundPool listener type.
 */
package com.zennorio.savemyflower.audio;

import android.content.Context;
import android.media.SoundPool;

import java.io.IOException;

public interface UnifiedSoundPool {

	int load(Context context, int resId, int priority) throws IOException;

	int playSound(int soundId, float leftVolume, float rightVolume,
			int priority, int loop, float rate);

	void stopSound(int streamId);

	void setVolume(int streamId, int leftVolume, int rightVolume);

	void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener);

}
