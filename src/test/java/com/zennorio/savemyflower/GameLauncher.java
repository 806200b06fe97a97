package com.zennorio.savemyflower;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the game as Android does, under Robolectric, lets it run a few seconds and prints the scene shown.
 * Run: mvn -q test -Dtest=GameLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void start() {
		// setup() takes the activity through create, start and resume and makes it visible, so the
		// engine already has a scene.
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		System.out.println("Scene shown at start: " + activity.getEngine().getScene().getClass().getSimpleName());
		// Runs what the main looper has due in 3 s of simulated time, letting loading move on.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		System.out.println("Scene shown after 3 s: " + activity.getEngine().getScene().getClass().getSimpleName());
	}
}
