package com.zennorio.savemyflower.audio.impl;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.zennorio.savemyflower.audio.UnifiedSoundPool;

import java.io.IOException;
import java.util.HashMap;

/**
 * A MediaPlayer pool containing audio streams
 * 
 */
public class MediaPlayerPool implements UnifiedSoundPool {

	SoundPool.OnLoadCompleteListener listener;

	private HashMap<Integer, MediaPlayer> soundMap = new HashMap<Integer, MediaPlayer>();

	@SuppressWarnings("unused")
	public MediaPlayerPool(int maxStreams, int audioStreamType,
			int priorityCompatibility) {
	}

	@Override
	public void setOnLoadCompleteListener(
			SoundPool.OnLoadCompleteListener onLoadCompleteListener) {
		this.listener = onLoadCompleteListener;

	}

	@Override
	public final int playSound(int sound, float leftVolume, float rightVolume,
			int priority, int loop, float rate) {
		MediaPlayer mp = soundMap.get(sound);

		// An unknown or unloaded sound ID plays nothing and reports -1.
		if (mp == null) {
			return -1;
		}

		// go to beginning by default
		if (mp.isPlaying()) {
			mp.seekTo(0);
		}

		// Any nonzero loop count loops endlessly; the exact count is not honoured.
		mp.setLooping(loop != 0);
		mp.setVolume(leftVolume, rightVolume);
		mp.start();
		// Success always returns 0, not a per-play stream ID; priority and rate are ignored.
		return 0;
	}

	@Override
	public void stopSound(int soundID){
		MediaPlayer mp = soundMap.get(soundID);
		if(mp == null){
			return;
		}
		
		if(mp.isPlaying()){
			mp.pause();
			mp.seekTo(0);
		}
	}
	
	/**
	 * Loads a new media stream from given resource to the pool
	 * 
	 * @param ctx
	 *            Context for system services
	 * @param resId
	 *            The resource ID of the sound file
	 * @param soundPriority
	 *            Unused
	 * @return The ID of the loaded stream
	 */
	@Override
	public int load(Context ctx, int resId, int soundPriority)
			throws IOException {
		// IDs are the map size at load time, so they run 0, 1, 2… in load order. Entries are never
		// removed, so an ID is never reused.
		int res = soundMap.size();
		// If create yields null, the ID is still used up, and playSound later returns -1 for it.
		MediaPlayer mp = MediaPlayer.create(ctx, resId);
		soundMap.put(res, mp);
		return res;
	}

	@Override
	public void setVolume(int streamId, int leftVolume, int rightVolume) {

		MediaPlayer mp = soundMap.get(streamId);
		mp.setVolume(leftVolume, rightVolume);

	}
}
