/*
 * Sherds debris effect built from the barrel fragment texture.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.texture.AtlasMainGame;

public class BarrelSherds extends Sherds{
	public BarrelSherds(){
		super(AtlasMainGame.BARREL_FRAGMENT_ID, 3.0f, 2.0f);
	}
}
