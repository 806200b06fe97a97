package com.zennorio.savemyflower.effect;

public class GoldStars extends Drops {

	public GoldStars() {
		super(38, 2.0f);
	}
}
