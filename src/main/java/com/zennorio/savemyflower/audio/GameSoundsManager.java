/*
 * Loads and plays the game's sound effects and music, both looked up by string name. The
 * constructor reads the saved audio flag, creates the sound pool and fills the descriptor table,
 * and load() must then run before effects can play, because it sets each sound id and creates the
 * Music objects. Play calls do nothing while audio is disabled. An effect is played on the UI
 * thread after its previous stream is stopped, so each name tracks at most one stream. Punch and
 * swosh effects are rate-limited using wall-clock time.
 */
package com.zennorio.savemyflower.audio;

import android.media.AudioManager;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.Device;
import com.zennorio.savemyflower.GameActivity;
import com.zennorio.savemyflower.R;
import com.zennorio.savemyflower.audio.impl.OriginalSoundPool;

import java.io.IOException;
import java.util.HashMap;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.entity.sprite.Sprite;

public class GameSoundsManager {

	private static final float MIN_HIT_POWER_TO_PLAY_SWOSH = 60;
	private static final long MIN_MILLISTIME_INTERVAL_TO_PLAY_NEW_PUNCH = 350;
	private static final long MIN_MILLISTIME_INTERVAL_TO_PLAY_NEW_SWOSH = 450;

	private static final String MUSIC_BASE_PATH = "mfx/";

	/**
	 * Read from settings once, when the class loads, and passed to the pool as its stream limit.
	 */
	private final static int MAX_SIMULTANEOUS_SOUNDS = AppContext.i()
			.settings().getInt("SoundManager_MAX_SIMULTANEOUS_SOUNDS");

	private boolean isLoaded = false;

	private GameActivity gameActivity;
	private UnifiedSoundPool soundPool;

	private long lastMillisTimePunchWasPlayed = 0;
	private long lastMillisTimeSwosWasPlayed = 0;

	private boolean isAudioEnabled = true;
	private HashMap<String, SoundDescriptor> soundDatabase = new HashMap<>();

	/**
	 * GAME_AMBIENT maps to null on weaker devices; playMusic and stopMusic skip null entries.
	 */
	private HashMap<String, Music> musicDatabase = new HashMap<>();

	public GameSoundsManager(GameActivity gameActivity) {
		this.gameActivity = gameActivity;
		isAudioEnabled = AppContext.i().getActivityDao().getIsAudioEnable();
		initialize();
	}

	/**
	 * Only the value "OriginalSoundPool" is accepted; any other value makes the constructor throw
	 * IllegalStateException.
	 */
	private void initialize() {

		// Let's check the Configuration:
		String soundPoolImpl = AppContext.i().settings().getString("SoundPool_implementation");

        if (soundPoolImpl.equals("OriginalSoundPool")) {
        	soundPool = new OriginalSoundPool(MAX_SIMULTANEOUS_SOUNDS, AudioManager.STREAM_MUSIC, 0);
	    } else {
	        throw new IllegalStateException("Unknown implementation of SoundPool: " + soundPoolImpl);
        }
        
		// Each descriptor holds a raw resource id, the volume used for both channels, and the
		// priority passed to both load and play.
		soundDatabase.put("SWOSH_SOFT",
				new SoundDescriptor(R.raw.sfx_swosh_soft, 1.0f, 0));
		soundDatabase.put("SWOSH_MID",
				new SoundDescriptor(R.raw.sfx_swosh_mid, 1.0f, 0));
		soundDatabase.put("SWOSH_HARD",
				new SoundDescriptor(R.raw.sfx_swosh_hard, 1.0f, 0));
		soundDatabase.put("PUNCH1",
				new SoundDescriptor(R.raw.sfx_98341_punch1, .5f, 0));
		soundDatabase.put("PUNCH2",
				new SoundDescriptor(R.raw.sfx_98341_punch2, .5f, 0));
		soundDatabase.put("PUNCH3",
				new SoundDescriptor(R.raw.sfx_98341_punch3, .5f, 0));
		soundDatabase.put("KYTI_YU",
				new SoundDescriptor(R.raw.sfx_95535_yu, 1.f, 1));
		soundDatabase.put("KYTI_PPIE",
				new SoundDescriptor(R.raw.sfx_95535_ppie, 1.f, 1));
		soundDatabase.put("KYTI_UH",
				new SoundDescriptor(R.raw.sfx_15441_femal_uh, 1.f, 1));
		soundDatabase.put("KYTI_HIT_UH",
				new SoundDescriptor(R.raw.sfx_55001_kyti_hit_uh, 1.f, 1));
		soundDatabase.put("KYTI_BLABLA",
				new SoundDescriptor(R.raw.sfx_93423_blabla, .5f, 1));
		soundDatabase.put("BTNCLICK",
				new SoundDescriptor(R.raw.sfx_29304_btnclick, .5f, 1));
		soundDatabase.put("CHICK",
				new SoundDescriptor(R.raw.sfx_43380_chick, .30f, 1));
		soundDatabase.put("RAT_LAUGH", new SoundDescriptor(
				R.raw.sfx_132748_rat_laugh, 1.f, 1));
		soundDatabase.put("SHOW_STAR", new SoundDescriptor(
				R.raw.sfx_26875_jingle_kloing, 1.f, 1));
		soundDatabase.put("TADA_FANFARE", new SoundDescriptor(
				R.raw.sfx_60443_tada1, 1.f, 1));
		soundDatabase.put("BIRD_CROW", new SoundDescriptor(
				R.raw.sfx_bird_crow, 1.f, 1));
		soundDatabase.put("TOMATO_SMASH", new SoundDescriptor(
				R.raw.sfx_3658_tomato, 1.f, 0));
		soundDatabase.put("MELON_SMASH", new SoundDescriptor(
				R.raw.sfx_148979_smash_fruit, 1.5f, 0));
		soundDatabase.put("HRNEC_POT", new SoundDescriptor(
				R.raw.sfx_hrnec_pot1, 1.f, 0));
		soundDatabase.put("HRNEC_POT2", new SoundDescriptor(
				R.raw.sfx_71804_pot, 1.f, 0));
		
		soundDatabase.put("BARREL1", new SoundDescriptor(R.raw.sfx_83180_barrel, 1.f, 0));
		soundDatabase.put("BARREL2", new SoundDescriptor(R.raw.sfx_52065_barrel, 1.f, 0));
		
		soundDatabase.put("SUPER_COMBO", new SoundDescriptor(R.raw.sfx_99999_double_combo, 1.f, 1));
		soundDatabase.put("MEGA_COMBO", new SoundDescriptor(R.raw.sfx_99999_triple_combo, 1.f, 1));
		
		soundDatabase.put("GLASS_SHATTER", new SoundDescriptor(R.raw.sfx_glass_shatter1, 1.f, 1));
		soundDatabase.put("GLASS_SHATTER2", new SoundDescriptor(R.raw.sfx_87568_glass_smash, 1.f, 1));
		soundDatabase.put("POTTERY_SHATTER", new SoundDescriptor(R.raw.sfx_25042_pottery_smash, 1.f, 1));
		soundDatabase.put("GLASS_PING", new SoundDescriptor(R.raw.sfx_15_glass_ping, 1.f, 1));
	
		soundDatabase.put("DYNAMITE_EXPLOSION", new SoundDescriptor(R.raw.sfx_80401_dynamite_explosion, 1.f, 1));
		soundDatabase.put("DYNAMITE_FUSE", new SoundDescriptor(R.raw.sfx_111325_fuse, 0.3f, 1));
		soundDatabase.put("RING", new SoundDescriptor(R.raw.sfx_107370_ring, 1.f, 1));
		soundDatabase.put("GONG", new SoundDescriptor(R.raw.sfx_18654_gong, 1.f, 1));
		soundDatabase.put("KUNGFU_YELL", new SoundDescriptor(R.raw.sfx_97977_kungfu_yell, 1.f, 1));
		soundDatabase.put("RAT_YELL", new SoundDescriptor(R.raw.sfx_49959_ratt_yell, 1.f, 1));
		soundDatabase.put("WOOD", new SoundDescriptor(R.raw.sfx_35978_wood_hit, 1.f, 0));
		soundDatabase.put("WOODDEEP", new SoundDescriptor(R.raw.sfx_1257_wood_hit_deep, 1.f, 0));
	}

	/**
	 * The first IOException stops loading and is rethrown carrying only its message. HashMap
	 * iteration order is not defined, so which sounds were loaded before a failure is not fixed.
	 * isLoaded becomes true only after every sound and track has loaded.
	 */
	public void load() {

		for (SoundDescriptor sd : soundDatabase.values()) {
			try {
				sd.soundId = this.soundPool.load(this.gameActivity, sd.resId,
						sd.priority);
			} catch (final IOException e) {
				throw new RuntimeException(e.getMessage());
			}
		}

		loadMusic();
		isLoaded = true;
	}

	private void loadMusic() {
		addMusic("TITLE", "23564_hipfunk.ogg", false);
		addMusic("FALLING_WHISTLE", "89538_falling_whistle.ogg", false);
		addMusic("ICECREAMTRUCK", "60608_icecreamtruck.ogg", true);
		addMusic("DRUMSLOOP", "27953_drums_loop.ogg", true);
		addMusic("ADD_SCORE", "30054_score_add.ogg", true);
		addMusic("TROPHY", "39484_trance_trumpet.ogg", true);

		// Weaker devices get a null ambient entry, so that track is never created for them.
		if (Device.isDeviceLessPowerful(gameActivity)) {
			addNullMusic("GAME_AMBIENT");
		} else {
			addMusic("GAME_AMBIENT", "24336_urban_morning.ogg", true);
		}
	}

	private void addNullMusic(final String name) {
		musicDatabase.put(name, null);
	}

	private void addMusic(final String name, final String fileName,
			final boolean isLooping) {
		// The asset base path is set before every load, so each file name is resolved under
		// "mfx/".
		MusicFactory.setAssetBasePath(MUSIC_BASE_PATH);
		try {
			Music music = MusicFactory.createMusicFromAsset(this.gameActivity
					.getEngine().getMusicManager(), this.gameActivity,
					fileName);
			music.setLooping(isLooping);
			musicDatabase.put(name, music);
		} catch (final IOException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * The name must be a key added in initialize; a null name, or disabled audio, does nothing.
	 */
	public void playSound(final String name) {
		if (name != null && isAudioEnabled()) {

			final SoundDescriptor sd = soundDatabase.get(name);

			// Stopping and playing run together on the UI thread, so lastStreamId always holds the
			// newest stream. The play call uses the same volume on both channels, loop 0 and rate
			// 1.
			gameActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					stopSound(sd);
					sd.lastStreamId = soundPool.playSound(sd.soundId,
							sd.defaultVolume, sd.defaultVolume, sd.priority, 0,
							1);
				}
			});
		}
	}

	public void stopSound(final String name) {
		if (name != null)
			stopSound(soundDatabase.get(name));
	}

	/**
	 * A lastStreamId of 0 means no stream is tracked; it is reset after stopping, so repeated
	 * stops skip the pool.
	 */
	public void stopSound(final SoundDescriptor sd) {
		if (sd.lastStreamId != 0) {
			soundPool.stopSound(sd.lastStreamId);
			sd.lastStreamId = 0;
		}
	}

	private Music resolveMusicByName(final String name) {
		return musicDatabase.get(name);
	}

	public void playMusic(final String name) {
		playMusic(resolveMusicByName(name));
	}

	/**
	 * A track that is already playing is left alone; otherwise it is rewound and started from the
	 * beginning.
	 */
	private void playMusic(final Music music) {
		if (isAudioEnabled() && music != null) {
			if (!music.isPlaying()) {
				music.seekTo(0);
				music.play();
			}
		}
	}

	public void stopMusic(final String name) {
		stopMusic(resolveMusicByName(name));
	}

	/**
	 * The track is paused rather than stopped, and playMusic rewinds it with seekTo(0) before
	 * playing again.
	 */
	public void stopMusic(final Music music) {
		if (music != null && music.isPlaying()) {
			music.pause();
		}
	}

	/**
	 * Sprites that do not implement Audible produce no sound.
	 */
	public void playSound(Sprite sprite) {

		if (sprite instanceof Audible) {
			playSound(((Audible) sprite).getOnHitSound());
		}
	}

	/**
	 * Powers below 60 never play. The timestamp changes only when a swosh is chosen. Example: hits
	 * at 1000 and 1300 ms give a sound only at 1000 (300 < 450), and a hit at 1460 plays again.
	 */
	public void playSwoshByHitPower(final int hitPower) {
		if (hitPower < MIN_HIT_POWER_TO_PLAY_SWOSH)
			return;

		long currentTime = System.currentTimeMillis();
		if (currentTime - lastMillisTimeSwosWasPlayed >= MIN_MILLISTIME_INTERVAL_TO_PLAY_NEW_SWOSH) {
			lastMillisTimeSwosWasPlayed = currentTime;
			playSound(CalcUtils.nextRandomOneOfItems(new String[] {
					"SWOSH_SOFT", "SWOSH_MID", "SWOSH_HARD" }));
		}
	}

	/**
	 * Only PUNCH1 and PUNCH3 are candidates here, with at least 350 ms between picks.
	 */
	public void playPunch() {
		long currentTime = System.currentTimeMillis();
		if (currentTime - lastMillisTimePunchWasPlayed >= MIN_MILLISTIME_INTERVAL_TO_PLAY_NEW_PUNCH) {
			lastMillisTimePunchWasPlayed = currentTime;
			playSound(CalcUtils.nextRandomOneOfItems(new String[] { "PUNCH1",
					"PUNCH3" }));
		}
	}

	/**
	 * Saves the flag but does not restart any music.
	 */
	public void enableAudio() {
		isAudioEnabled = true;
		AppContext.i().getActivityDao().setIsAudioEnable(isAudioEnabled);
	}

	/**
	 * Stops everything before saving the flag.
	 */
	public void disableAudio() {
		isAudioEnabled = false;
		stopAllSounds();
		AppContext.i().getActivityDao().setIsAudioEnable(isAudioEnabled);
	}

	/**
	 * Every track is paused; every effect is stopped except the button-click one, matched by its
	 * resource id.
	 */
	public void stopAllSounds() {
		for (Music music : musicDatabase.values()) {
			stopMusic(music);
		}
		for (SoundDescriptor sd : soundDatabase.values()) {
			if (sd.resId != R.raw.sfx_29304_btnclick) {
				stopSound(sd);
			}
		}
	}

	/*
	 * Getters
	 */
	public boolean isAudioEnabled() {
		return isAudioEnabled;
	}

	public boolean isLoaded() {
		return isLoaded;
	}

	/*
	 * Structure to hold sound characteristics.
	 */
	private class SoundDescriptor {
		/**
		 * The pool id from load() goes in soundId, and the last stream id is 0 when no stream is
		 * tracked.
		 */
		private int resId;
		private float defaultVolume;
		private int priority;
		private int soundId;
		private int lastStreamId = 0;

		public SoundDescriptor(final int resId, final float defaultVolume,
				final int priority) {
			this.resId = resId;
			this.defaultVolume = defaultVolume;
			this.priority = priority;
		}
	}
}
