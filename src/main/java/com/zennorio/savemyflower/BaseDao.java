/*
 * Wraps one private SharedPreferences file, opened by name through the game activity, in protected
 * typed readers and writers for subclasses plus a public clearAll. Each write calls commit(), so
 * it is stored synchronously before the method returns; each read gives the supplied default when
 * the key is absent.
 */
package com.zennorio.savemyflower;

import android.content.Context;
import android.content.SharedPreferences;

import org.andengine.ui.activity.BaseGameActivity;

public class BaseDao {

	private SharedPreferences preferences;

	public BaseDao(String name, BaseGameActivity gameActivity) {
		preferences = gameActivity.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	protected void saveBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	protected boolean getBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	protected void saveInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	protected int getInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	protected boolean containsKey(String key) {
		return preferences.contains(key);
	}

	public void clearAll() {
		preferences.edit().clear().commit();
	}

}
