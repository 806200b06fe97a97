/*
 * TomatoStain variant whose texture is picked at random from four colored stain textures each time
 * an instance is constructed.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.texture.AtlasMainGame;

public class IceCreamStain extends TomatoStain {
	/**
	 * A static array shared by all instances; only the choice from it varies per instance.
	 */
	private static Integer[] textureIds = {AtlasMainGame.STAIN_BLUE_ID, AtlasMainGame.STAIN_GREEN_ID, AtlasMainGame.STAIN_RED_ID, AtlasMainGame.STAIN_YELLOW_ID};
	public IceCreamStain(){
		super(CalcUtils.nextRandomOneOfItems(textureIds));	
	}
}
