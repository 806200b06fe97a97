package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.CalcUtils;

public class IceCreamStain extends TomatoStain {
	private static Integer[] textureIds = {74, 75, 76, 77};
	public IceCreamStain(){
		super(CalcUtils.nextRandomOneOfItems(IceCreamStain.textureIds).intValue());	
	}
}
