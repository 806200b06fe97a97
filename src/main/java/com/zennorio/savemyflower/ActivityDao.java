/*
 * Saves and reads one audio on/off flag through the inherited boolean helpers.
 */
package com.zennorio.savemyflower;

import org.andengine.ui.activity.BaseGameActivity;

public class ActivityDao extends BaseDao {

	private static final String KEY_IS_AUDIO_ENABLED = "isAudioEnabled";

	public ActivityDao(BaseGameActivity gameActivity) {
		super("ActivityDao", gameActivity);
	}

	public void setIsAudioEnable(boolean isAudioEnable) {
		saveBoolean(KEY_IS_AUDIO_ENABLED, isAudioEnable);
	}

	public boolean getIsAudioEnable() {
		// Default true: audio counts as enabled until false is saved.
		return getBoolean(KEY_IS_AUDIO_ENABLED, true);
	}

}
