package com.zennorio.savemyflower.effect;

public class ChineseVaseSherds extends Sherds {
	public ChineseVaseSherds(){
		super(23, 2.5f, 2.0f);
	}
}
