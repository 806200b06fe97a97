package com.zennorio.savemyflower.effect;

public class TripleFlash extends Flash {

	public TripleFlash() {
		super(89, 1.5f, 0.5f / 1.5f);
	}
	
}
