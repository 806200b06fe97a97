package com.zennorio.savemyflower.effect;

public class PerfectHitEffect extends SuperCombo {
	public PerfectHitEffect() {
		super(62);
	}
}
