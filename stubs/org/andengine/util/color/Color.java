// Stand-in for AndEngine's Color: a colour the game names (red, green and blue from 0 to 1); nothing is drawn, so it keeps no values.
package org.andengine.util.color;

public class Color {
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color RED = new Color(1, 0, 0);
	public static final Color YELLOW = new Color(1, 1, 0);
	public static final Color BLUE = new Color(0, 0, 1);

	public Color(final float pRed, final float pGreen, final float pBlue) {
	}
}
