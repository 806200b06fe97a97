package com.zennorio.savemyflower.effect;

public class BlueSparks extends Sparks {

	public BlueSparks() {
		super(80);
	}
}
