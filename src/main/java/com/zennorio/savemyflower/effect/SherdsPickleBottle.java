package com.zennorio.savemyflower.effect;

public class SherdsPickleBottle extends Sherds {
	public SherdsPickleBottle() {
		super(70, 1.5f, 1.0f);
	}
}
