// Stand-in for AndEngine's ScreenOrientation: the orientation the engine asks for.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
