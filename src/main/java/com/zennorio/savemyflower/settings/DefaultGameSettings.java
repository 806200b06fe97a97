/*
 * Builds the game's starting settings as string values: the constructor writes defaults for the
 * sound limit, the particle counts per explosion type and the sound player choice, then hands the
 * map to DeviceOverrides, which may lower some of them. The activity is kept only so that step can
 * ask whether the device is less powerful.
 */
package com.zennorio.savemyflower.settings;

import com.zennorio.savemyflower.Device;
import com.zennorio.savemyflower.GameActivity;

public class DefaultGameSettings extends GameSettings {

	private static final long serialVersionUID = 1L;

	private GameActivity gameActivity;
	
	public DefaultGameSettings(GameActivity gameActivity) {
		this.gameActivity = gameActivity;
		this.put("SoundManager_MAX_SIMULTANEOUS_SOUNDS", "10");
		
		// Poèty èástic v jeden okam¾ik rámci systému èástic
		this.put("ParticleExplosion_MAX_SHERDS", "5");
		this.put("ParticleExplosion_MAX_SPARKS", "5");
		this.put("ParticleExplosion_MAX_TOMATO_STAIN", "10");
		this.put("ParticleExplosion_MAX_CLOUDS", "5");
		this.put("ParticleExplosion_MAX_DROPS", "7");
		this.put("ParticleExplosion_MAX_FEATHERS", "5");
		this.put("ParticleExplosion_MAX_PETALS", "7");

		// Volba implementace zvukového pøehrávaèe
		this.put("SoundPool_implementation", "OriginalSoundPool");
		
		// Must stay last and after gameActivity is assigned, because the overrides call
		// isDeviceLessPowerful and their puts replace the defaults written above.
		DeviceOverrides.overrideSettingsByDevices(this);
	}
	
	public boolean isDeviceLessPowerful() {
		return Device.isDeviceLessPowerful(gameActivity);
	}
	
}
