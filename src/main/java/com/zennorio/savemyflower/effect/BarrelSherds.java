package com.zennorio.savemyflower.effect;

public class BarrelSherds extends Sherds{
	public BarrelSherds(){
		super(3, 3.0f, 2.0f);
	}
}
