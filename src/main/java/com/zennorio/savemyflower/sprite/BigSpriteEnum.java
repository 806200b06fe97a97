/*
 * Lists the kinds of big sprite and maps each constant to a new instance of its class bound to the
 * given scene. Every declared constant has its own case, so the null default is reached only by a
 * constant added without a case, and a null spriteEnum makes the switch throw
 * NullPointerException.
 */
package com.zennorio.savemyflower.sprite;

import com.zennorio.savemyflower.bigsprite.impl.Barrel;
import com.zennorio.savemyflower.bigsprite.impl.ChineseVase;
import com.zennorio.savemyflower.bigsprite.impl.TrashCan;
import com.zennorio.savemyflower.bigsprite.impl.WoodBox;
import com.zennorio.savemyflower.game.BigSpriteGameScene;

public enum BigSpriteEnum { 
	BARREL, CHINESEVASE, WOODBOX, TRASHCAN;
	
	public static BigSprite createObjectByEnum(BigSpriteEnum spriteEnum, BigSpriteGameScene gameScene) {
		BigSprite sprite = null;
	    switch(spriteEnum) {
	        case BARREL: {
	            sprite = new Barrel(gameScene);
	            break; 
	        }
	        case CHINESEVASE: {
	            sprite = new ChineseVase(gameScene);
	            break; 
	        }
	        case WOODBOX: {
	            sprite = new WoodBox(gameScene);
	            break; 
	        }
	        case TRASHCAN: {
	            sprite = new TrashCan(gameScene);
	            break; 
	        }
	        default: {
	        	sprite = null;
	        }
	    }
	    return sprite;
	}
	
}
