/*
 * Static geometry and random helpers that share one Random seeded from System.nanoTime.
 */
package com.zennorio.savemyflower;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class CalcUtils {
	
	public static final Random RANDOM = new Random(System.nanoTime());

	public static float calcVectorAngle(Vector2 fromPoint, Vector2 toPoint) {
		// Example: from (0,0) to (1,0), atan2(1, 0) is 90 degrees, so the result is 180.
		return 90 + ((float) Math.toDegrees(Math.atan2(toPoint.x - fromPoint.x,
				fromPoint.y - toPoint.y)));
	}
	
	/**
	 * Takes (dy, -dx) and divides by the larger absolute component, so the result has a largest
	 * component of 1, not a length of 1; dx=3, dy=4 gives (1, -0.75), and equal points give (0,0).
	 */
	public static Vector2 calcNormalVector(Vector2 fromPoint, Vector2 toPoint) {
		Vector2 normal = new Vector2(0, 0);
		float dx = toPoint.x - fromPoint.x;
		float dy = toPoint.y - fromPoint.y;
		float dxdyMax = Math.max(Math.abs(dx), Math.abs(dy));
		if (dxdyMax != 0) {
			normal.x = dy / dxdyMax;
			normal.y = - dx / dxdyMax;
		}
		return normal;
	}
	
	public static int nextRandomInt(int excludedMax) {
		return RANDOM.nextInt(excludedMax);
	}
	
	public static float nextRandomFloatInRange(float min, float max) {
		return min + RANDOM.nextFloat() * (max - min);
	}

	/**
	 * Both ends are inclusive; max must be at least min or nextInt throws.
	 */
	public static int nextRandomIntInRange(int min, int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}
	
	public static boolean nextRandomBoolean() {
		return RANDOM.nextBoolean();
	}

	public static <T> T nextRandomOneOfItems(T[] items) {
		// Throws on an empty array, since nextInt rejects a zero bound.
		return items[nextRandomInt(items.length)];
	}

	public static float nextRandomFloat() {
		return RANDOM.nextFloat();
	}
	public static int nextRandomSign() {
		return RANDOM.nextBoolean() ? 1 : -1;
	}

	public static float nextRandomSignedFloat() {
		return RANDOM.nextBoolean() ? RANDOM.nextFloat() : - RANDOM.nextFloat();
	}


}
