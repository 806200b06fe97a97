// Stand-in for AndEngine's AutoWrap: how a Text breaks its lines to fit a width.
package org.andengine.entity.text;

public enum AutoWrap {
	WORDS;
}
