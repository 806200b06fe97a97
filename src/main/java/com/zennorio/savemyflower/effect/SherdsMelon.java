package com.zennorio.savemyflower.effect;

public class SherdsMelon extends Sherds {
	public SherdsMelon() {
		super(59, 2.0f, 1.0f);
	}
}
