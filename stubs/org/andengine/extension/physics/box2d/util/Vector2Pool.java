// Stand-in for AndEngine's Vector2Pool: hands out libGDX Vector2s (plainly new ones).
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

public class Vector2Pool {
	public static Vector2 obtain(final float pX, final float pY) {
		// A new Vector2 each call; AndEngine reuses pooled ones.
		return new Vector2(pX, pY);
	}
}
