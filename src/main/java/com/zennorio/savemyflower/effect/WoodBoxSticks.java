package com.zennorio.savemyflower.effect;

public class WoodBoxSticks extends Sherds {
	public WoodBoxSticks() {
		super(94, 2.5f, 2.0f);
	}
}
