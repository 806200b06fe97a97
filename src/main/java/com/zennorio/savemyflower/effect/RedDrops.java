package com.zennorio.savemyflower.effect;

public class RedDrops extends Drops {
	public RedDrops() {
		super(66, 2.0f);
	}
}
