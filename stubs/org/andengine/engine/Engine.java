// Stand-in for AndEngine's Engine: runs the update loop on the main looper and turns surface touches into scene touches.
package org.andengine.engine;

import java.util.concurrent.locks.ReentrantLock;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine {
	public static class EngineLock extends ReentrantLock {
	}

	private static final long FRAME_MILLIS = 16;

	private final Camera mCamera;
	private final EngineLock mEngineLock = new EngineLock();
	/**
	 * Created unconditionally here, whereas AndEngine's getMusicManager throws
	 * IllegalStateException when music was not enabled in the EngineOptions.
	 */
	private final MusicManager mMusicManager = new MusicManager();
	/**
	 * Frames are posted to the main looper, each about 16 ms after the previous one ends;
	 * AndEngine instead runs its updates on its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			Engine.this.onFrame();
		}
	};

	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public EngineLock getEngineLock() {
		return this.mEngineLock;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public synchronized boolean isRunning() {
		return this.mRunning;
	}

	public synchronized void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTickMillis = SystemClock.uptimeMillis();
			this.mHandler.removeCallbacks(this.mFrame);
			this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
		}
	}

	public synchronized void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mFrame);
	}

	/** A frame: the scene is updated with the seconds since the last one. */
	private void onFrame() {
		if (!this.isRunning()) {
			return;
		}
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - this.mLastTickMillis) / 1000f;
		this.mLastTickMillis = now;
		this.mEngineLock.lock();
		try {
			final Scene scene = this.mScene;
			if (scene != null) {
				scene.onUpdate(secondsElapsed);
			}
		} finally {
			this.mEngineLock.unlock();
			synchronized (this) {
				if (this.mRunning) {
					this.mHandler.removeCallbacks(this.mFrame);
					this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
				}
			}
		}
	}

	/** Called by RenderSurfaceView on the main thread: maps the surface point through the camera and hands the scene a TouchEvent. */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (!this.isRunning()) {
			return false;
		}
		final int action = pMotionEvent.getActionMasked();
		if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
			return false;
		}
		final float zoomFactor = (this.mCamera instanceof ZoomCamera) ? ((ZoomCamera) this.mCamera).getZoomFactor() : 1;
		final float surfaceWidth = (pView.getWidth() > 0) ? pView.getWidth() : this.mCamera.getWidth();
		final float surfaceHeight = (pView.getHeight() > 0) ? pView.getHeight() : this.mCamera.getHeight();
		final float sceneX = this.mCamera.getCenterX() + (pMotionEvent.getX() / surfaceWidth - 0.5f) * this.mCamera.getWidth() / zoomFactor;
		final float sceneY = this.mCamera.getCenterY() + (pMotionEvent.getY() / surfaceHeight - 0.5f) * this.mCamera.getHeight() / zoomFactor;

		this.mEngineLock.lock();
		try {
			final Scene scene = this.mScene;
			return scene != null && scene.onSceneTouchEvent(new TouchEvent(action, sceneX, sceneY));
		} finally {
			this.mEngineLock.unlock();
		}
	}
}
