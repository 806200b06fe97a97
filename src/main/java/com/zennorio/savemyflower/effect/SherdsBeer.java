package com.zennorio.savemyflower.effect;

public class SherdsBeer extends Sherds {
	public SherdsBeer() {
		super(68, 2.0f, 1.0f);
	}
}
