/*
 * Treats a device as less powerful when its default display is narrower than 500 pixels.
 */
package com.zennorio.savemyflower;

import android.view.Display;

public class Device {
	public static boolean isDeviceLessPowerful(GameActivity gameActivity) {
		Display androidDefaultDisplay = gameActivity.getWindowManager()
				.getDefaultDisplay();
		if (androidDefaultDisplay.getWidth() < 500) {
			return true;
		}
		return false;
	}
}
