/*
 * Lowers the particle limits in a DefaultGameSettings map when the device reports being less
 * powerful; on other devices the map is left as it was.
 */
package com.zennorio.savemyflower.settings;

import android.os.Build;
import android.util.Log;

class DeviceOverrides {

	static int sdkVersion = Build.VERSION.SDK_INT;
	static String device = Build.MODEL;
	
	public static void overrideSettingsByDevices(DefaultGameSettings settings) {
		if (settings.isDeviceLessPowerful()) {
			// The sound limit is written with the same value as the default, so on weaker devices
			// only the particle counts drop, for example sherds from 5 to 3 and petals from 7 to
			// 4.
			settings.put("SoundManager_MAX_SIMULTANEOUS_SOUNDS", "10");
			settings.put("ParticleExplosion_MAX_SHERDS", "3");
			settings.put("ParticleExplosion_MAX_SPARKS", "3");
			settings.put("ParticleExplosion_MAX_TOMATO_STAIN", "3");
			settings.put("ParticleExplosion_MAX_CLOUDS", "3");
			settings.put("ParticleExplosion_MAX_DROPS", "5");
			settings.put("ParticleExplosion_MAX_FEATHERS", "3");
			settings.put("ParticleExplosion_MAX_PETALS", "4");
			Log.d("DeviceOverrides", "Aplikuji nastaveni specificke mene vykonne zarizeni.");
		}
	}
}
