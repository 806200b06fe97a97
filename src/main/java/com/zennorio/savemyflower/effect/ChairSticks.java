package com.zennorio.savemyflower.effect;

public class ChairSticks extends Drops {
	public ChairSticks(){
		super(21, 1.0f);
	}
}
