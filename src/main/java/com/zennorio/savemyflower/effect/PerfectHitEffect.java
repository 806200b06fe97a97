/*
 * Reuses the SuperCombo pop-in and fade animation with the perfect-hit texture.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.texture.AtlasMainGame;

public class PerfectHitEffect extends SuperCombo {
	public PerfectHitEffect() {
		super(AtlasMainGame.PERFECT_HIT_ID);
	}
}
