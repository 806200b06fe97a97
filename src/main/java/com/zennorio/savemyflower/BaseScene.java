/*
 * Abstract base for game scenes that places sprites in an 800 by 480 design space and scales
 * positions to the camera size given at construction. Sprite helpers fetch regions from the shared
 * texture loader by id and convert coordinates with getX and getY. Button helpers also register
 * the sprite as a touch area and run a NextAction after a press and release. Delayed actions run
 * once through a timer that removes itself. The texture loader is read from AppContext in the
 * constructor, so it must be set there before any scene is built.
 */
package com.zennorio.savemyflower;

import android.content.Intent;
import android.net.Uri;

import com.zennorio.savemyflower.game.NextAction;
import com.zennorio.savemyflower.texture.TextureLoader;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {

	protected GameActivity gameActivity;
	protected VertexBufferObjectManager vertexBufferObjectManager;
	protected int CAMERA_WIDTH;
	protected int CAMERA_HEIGHT;
	protected TextureLoader textureLoader;

	public BaseScene(GameActivity gameActivity, int width, int height) {
		this.gameActivity = gameActivity;
		this.vertexBufferObjectManager = gameActivity.getVertexBufferObjectManager();
		this.textureLoader = AppContext.i().getTextureLoader();
		CAMERA_WIDTH = width;
		CAMERA_HEIGHT = height;
	}
	
	/**
	 * Empty hooks for subclasses to override; nothing in this class calls them.
	 */
	public void loadResources() {}
	public void prepare() {}
	
	@Override
	public void reset() {
		gameActivity.cameraZoomReset();
	}

	/**
	 * Only the position is scaled; the sprite keeps the texture region's own pixel size.
	 */
	public Sprite createUiSprite(float x, float y, int textureId) {
		return new Sprite(getX(x), getY(y), textureLoader.getUiTexture(textureId), vertexBufferObjectManager);
	}

	public Sprite createGameSprite(float x, float y, int textureId) {
		return new Sprite(getX(x), getY(y), textureLoader.getGameTexture(textureId), vertexBufferObjectManager);
	}
	
	public Sprite createUiSprite(float x, float y, TextureRegion textureRegion) {
		return new Sprite(getX(x), getY(y), textureRegion, vertexBufferObjectManager);
	}
	
	/**
	 * Centres on the unscaled texture width against the real camera width, while y is scaled from
	 * the 480 design height.
	 */
	public Sprite createUiSpriteXcentered(float y, int textureId) {
		TextureRegion textureRegion = textureLoader.getUiTexture(textureId);
		return new Sprite(getXcentered(textureRegion), getY(y), textureRegion, vertexBufferObjectManager);
	}

	public Sprite createGameSpriteXcentered(float y, int textureId) {
		TextureRegion textureRegion = textureLoader.getGameTexture(textureId);
		return new Sprite(getXcentered(textureRegion), getY(y), textureRegion, vertexBufferObjectManager);
	}

	public Sprite createGameButtonSprite(float x, float y, int textureId,
			final NextAction actionOnClick) {
		return createButtonSprite(x, y, textureLoader.getGameTexture(textureId), actionOnClick);
	}

	public Sprite createUiButtonSprite(final float x, final float y, final int textureId, final NextAction actionOnClick) {
		return createButtonSprite(x, y, textureLoader.getUiTexture(textureId), actionOnClick);
	}

	private Sprite createButtonSprite(final float x, final float y, final TextureRegion textureRegion, final NextAction actionOnClick) {
		// A click needs a down and then an up on this sprite. A down sets isPressed and returns
		// false, so the event keeps propagating. A later up with isPressed set plays the click
		// sound, runs the action and consumes the event. If the finger leaves the sprite before
		// lifting, isPressed stays true, so a later up on the sprite still fires the action.
		final Sprite btnSprite = new Sprite(getX(x), getY(y), textureRegion, vertexBufferObjectManager) {
			private boolean isPressed = false;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				boolean stopEvaluate = true;
				if (isPressed && pSceneTouchEvent.isActionUp()) {
					isPressed = false;
					AppContext.i().getGameSoundsManager().playSound("BTNCLICK");
					actionOnClick.run();
				}
		    	else {
					stopEvaluate = false;
		    		if (pSceneTouchEvent.isActionDown()) {
		    			isPressed = true;
		        	}
		    	}
				return stopEvaluate;
			}
		};
		
		// The scene delivers touches inside the sprite's bounds only after this registration; the
		// caller still has to attach the sprite for it to be drawn.
		registerTouchArea(btnSprite);
		return btnSprite;
	}

	// Scales an x coordinate given for an 800 px wide layout to the camera width
	protected float getX(float x) {
		// Example: a camera width of 1200 maps x = 400 to 1.5 * 400 = 600.
		return (((float) CAMERA_WIDTH / 800) * x);
	}

	protected float getXcentered(TextureRegion uiTexture) {
		return ((float) CAMERA_WIDTH / 2) - (uiTexture.getWidth() / 2);
	}

	/**
	 * Uses the scaled width, so a sprite resized with setScale still centres, unlike the
	 * TextureRegion overload, which uses the raw width.
	 */
	protected float getXcentered(Sprite textSprite) {
		return ((float) CAMERA_WIDTH / 2) - (textSprite.getWidthScaled() / 2);
	}

	protected float getYcentered(Sprite textSprite) {
		return ((float) CAMERA_HEIGHT / 2) - (textSprite.getHeightScaled() / 2);
	}

	// Scales a y coordinate given for a 480 px high layout to the camera height
	protected float getY(float y) {
		// Example: a camera height of 720 maps y = 100 to 1.5 * 100 = 150.
		return (((float) CAMERA_HEIGHT / 480) * y);
	}

	/**
	 * Returns the top y that puts the sprite's bottom edge on the scaled baseline; a camera height
	 * of 480, a baseline of 400 and a scaled height of 30 give 370.
	 */
	protected float getYbaseline(Sprite textSprite, float baseLineY) {
		return getY(baseLineY) - textSprite.getHeightScaled();
	}

	public GameActivity getGameActivity() {
		return gameActivity;
	}
	
	public int getWidth() {
		return CAMERA_WIDTH;
	}

	public int getHeight() {
		return CAMERA_HEIGHT;
	}


	/**
	 * The delay is in seconds, as TimerHandler expects; the handler unregisters itself before
	 * running the action, so the action runs once.
	 */
	public void registerDelayedAction(float delay, final NextAction action) {
		registerUpdateHandler(new TimerHandler(delay, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				action.run();
			}
		}));
	}

	public TextureLoader getTextureLoader() {
		return textureLoader;
	}

	public void openUrl(String url) {
		// Hands the URL to whatever activity handles ACTION_VIEW; startActivity throws if no such
		// activity exists.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		gameActivity.startActivity(browserIntent);
	}

}
