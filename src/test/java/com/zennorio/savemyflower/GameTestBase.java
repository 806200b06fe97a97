package com.zennorio.savemyflower;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import com.zennorio.savemyflower.scene.MenuScene;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Starts GameActivity as Android does and plays it as a player would: time, touches on the surface, keys. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	/** Launches the game, its random source at a fixed seed, and plays until the menu shows. */
	protected void startGame() {
		// Fixed seed so thrown objects and their paths repeat from run to run; set before the
		// activity exists so its first draws use it.
		CalcUtils.RANDOM.setSeed(58);
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		// 2.5 s of simulated time is enough for loading to reach the menu.
		play(2.5f);
	}

	protected void play(float seconds) {
		// Advances the main looper's clock, running every task due in that span; fractions of a
		// millisecond are dropped.
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected RenderSurfaceView surface() {
		return findView(activity.getWindow().getDecorView(), RenderSurfaceView.class);
	}

	/**
	 * Depth-first, the view itself included; returns the first match or null.
	 */
	protected static <V extends View> V findView(View view, Class<V> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			V found = findView(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** From the menu or the level selection into level 1, past its welcome bubble. */
	protected void startLevelOne() {
		if (scene() instanceof MenuScene) {
			tap(400, 432);
		}
		// Level 1's button on the first selection page.
		tap(158, 111);
		play(1);
		tap((IAreaShape) field(field(scene(), "bubbleInfo"), "bubble"));
		play(2);
	}

	/** Hands the surface a touch at the scene point (x, y). */
	protected void touch(int action, float x, float y) {
		RenderSurfaceView view = surface();
		ZoomCamera camera = activity.getCamera();
		float zoom = camera.getZoomFactor();
		// Scene to view pixels about the camera's center, e.g. camera 800 wide, view 400 wide,
		// zoom 1, center 400: scene x 600 gives 200 + 200 × 400 / 800 = 300.
		float viewX = view.getWidth() / 2f + (x - camera.getCenterX()) * zoom * view.getWidth() / camera.getWidth();
		float viewY = view.getHeight() / 2f + (y - camera.getCenterY()) * zoom * view.getHeight() / camera.getHeight();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
		view.dispatchTouchEvent(event);
		// The event goes back to its pool here and must not be used after.
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// Playing after each touch lets the game handle it before the next one arrives.
		play(0.05f);
		touch(MotionEvent.ACTION_UP, x, y);
		play(0.05f);
	}

	/** Taps the middle of a shape as it stands in the scene. */
	protected void tap(IAreaShape shape) {
		float[] center = shape.convertLocalToSceneCoordinates(shape.getWidth() / 2, shape.getHeight() / 2);
		tap(center[0], center[1]);
	}

	/** A finger moved from (x1, y1) to (x2, y2) in the given number of frames. */
	protected void swipe(float x1, float y1, float x2, float y2, int steps) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= steps; i++) {
			// 16 ms per step, about one frame at 60 frames per second.
			play(0.016f);
			// Step i of steps lies i/steps of the way along, so the last move ends on (x2, y2);
			// steps must be positive.
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		play(0.05f);
	}

	protected void pressKey(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		play(0.05f);
	}

	/** The characters a Text shows. */
	protected static String text(Object text) {
		return field(text, "mText").toString();
	}

	/**
	 * Reads a field by name from the target's class or the nearest superclass declaring it; fails
	 * the test when none does. The cast is unchecked, so a wrong T fails at the caller.
	 */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object target, String name) {
		try {
			Class<?> type = target.getClass();
			while (type != null) {
				try {
					java.lang.reflect.Field field = type.getDeclaredField(name);
					field.setAccessible(true);
					return (T) field.get(target);
				} catch (NoSuchFieldException e) {
					type = type.getSuperclass();
				}
			}
			throw new AssertionError("no field " + name);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}
}
