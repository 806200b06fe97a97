/*
 * Packed ARGB colour ints, each with alpha 0xFF so every colour is fully opaque.
 */
package com.zennorio.savemyflower;

public class AndroidColor {
	public static int BLACK = 0xFF000000;
	public static int WHITE = 0xFFFFFFFF;
	public static int YELLOW = 0xFFFFFF00;
	public static int GRAY = 0xFF888888;
	public static int GREEN = 0xFF00FF00;
	public static int RED = 0xFFFF0000;

}
