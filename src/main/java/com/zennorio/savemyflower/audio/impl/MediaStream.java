/*
 * Declares a MediaPlayer completion listener whose constructor and onCompletion callback both have
 * empty bodies, so instances hold no state.
 */
package com.zennorio.savemyflower.audio.impl;

import android.media.MediaPlayer;

import java.util.HashMap;

class MediaStream implements MediaPlayer.OnCompletionListener {

	@SuppressWarnings("unused")
	public MediaStream(MediaPlayer mediaPlayer, int soundPriority,
			HashMap<Integer, MediaStream> availSet) {

	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {

	}

}
