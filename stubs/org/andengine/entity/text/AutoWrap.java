// Stand-in for AndEngine's AutoWrap: whether and how a Text breaks its lines to fit a width.
package org.andengine.entity.text;

public enum AutoWrap {
	NONE,
	WORDS;
}
