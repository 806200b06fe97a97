// Stand-in for AndEngine's HorizontalAlign: how lines of text line up.
package org.andengine.util;

public enum HorizontalAlign {
	CENTER;
}
