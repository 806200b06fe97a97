/*
 * Lazily created singleton, reached through i(), that holds services shared across the game:
 * texture loader, vertex buffer manager, textures, explosion pool, sounds, fonts, settings, camera
 * width and the activity. Each getter returns whatever its setter last stored, so it yields null
 * until that setter has run. prepareGameActivityStuff builds the settings and the DAO from the
 * given activity, so it must run before settings() or getActivityDao() are used.
 */
package com.zennorio.savemyflower;

import com.zennorio.savemyflower.audio.GameSoundsManager;
import com.zennorio.savemyflower.effect.ParticleExplosion;
import com.zennorio.savemyflower.settings.DefaultGameSettings;
import com.zennorio.savemyflower.settings.GameSettings;
import com.zennorio.savemyflower.texture.TextureLoader;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AppContext {
	private static AppContext self = null;
	private ActivityDao activityDao;

	public TextureLoader getTextureLoader() {
		return textureLoader;
	}

	/**
	 * Package-private, so only code in this package can install the loader that BaseScene reads in
	 * its constructor.
	 */
	void setTextureLoader(TextureLoader textureLoader) {
		this.textureLoader = textureLoader;
	}

	private GameSettings gameSettings;
	private VertexBufferObjectManager vertexBufferObjectManager;
	private GameTextures gameTextures;
	private GenericMultiPool<ParticleExplosion> particleMultiPool;
	private GameSoundsManager gameSoundsManager;
	private FontGallery fontGallery;
	private int cameraWidth;
	private TextureLoader textureLoader;
	private GameActivity gameActivity;

	/**
	 * Creates the instance on the first call and returns that same instance on later calls.
	 */
	public static AppContext i() {
		if (self == null) {
			self = new AppContext();
		}
		return self;
	}

	public void setVertexBufferObjectManager(VertexBufferObjectManager vertexBufferObjectManager) {
		this.vertexBufferObjectManager = vertexBufferObjectManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	public void setGameTextures(GameTextures gameTextures) {
		this.gameTextures = gameTextures;
	}

	public GameTextures getGameTextures() {
		return gameTextures;
	}

	public void setParticleExplosionMultiPool(GenericMultiPool<ParticleExplosion> particleMultiPool) {
		this.particleMultiPool = particleMultiPool;
	}

	public GenericMultiPool<ParticleExplosion> getParticleExplosionMultiPool() {
		return particleMultiPool;
	}

	public GameSettings settings() {
		return gameSettings;
	}

	public GameSoundsManager getGameSoundsManager() {
		return gameSoundsManager;
	}

	public void setGameSoundsManager(GameSoundsManager gameSounds) {
		this.gameSoundsManager = gameSounds;
	}

	public FontGallery getFontGallery() {
		return fontGallery;
	}

	public void setFontGallery(FontGallery fontGallery) {
		this.fontGallery = fontGallery;
	}

	public int getCameraWidth() {
		return cameraWidth;
	}

	public void setCameraWidth(int cameraWidth) {
		this.cameraWidth = cameraWidth;
	}

	public GameActivity getGameActivity() {
		return gameActivity;
	}

	/**
	 * Replaces the activity, settings and DAO together on each call, so objects created by an
	 * earlier call are no longer reachable here.
	 */
	public void prepareGameActivityStuff(GameActivity gameActivity) {
		this.gameActivity = gameActivity;
		gameSettings = new DefaultGameSettings(gameActivity);
		activityDao = new ActivityDao(gameActivity);
	}

	public ActivityDao getActivityDao() {
		return activityDao;
	}

}
