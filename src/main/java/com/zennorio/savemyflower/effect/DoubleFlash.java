package com.zennorio.savemyflower.effect;

public class DoubleFlash extends Flash {

	public DoubleFlash() {
		super(31, 1.2f, 1.0f/3.0f);
	}
}
