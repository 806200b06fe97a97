/*
 * Lists the kinds of small thrown sprite and builds a new instance of the matching class for a
 * scene. Each constant has its own case, so the Pot default is reached only by a constant added
 * without a case, and unlike BigSpriteEnum this factory then returns a Pot instead of null. A null
 * argument makes the switch throw NullPointerException.
 */
package com.zennorio.savemyflower.sprite;

import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.impl.Beer;
import com.zennorio.savemyflower.sprite.impl.Bird;
import com.zennorio.savemyflower.sprite.impl.Chair;
import com.zennorio.savemyflower.sprite.impl.Dynamite;
import com.zennorio.savemyflower.sprite.impl.GoldFish;
import com.zennorio.savemyflower.sprite.impl.IceCream;
import com.zennorio.savemyflower.sprite.impl.Melon;
import com.zennorio.savemyflower.sprite.impl.Milk;
import com.zennorio.savemyflower.sprite.impl.NinjaPot;
import com.zennorio.savemyflower.sprite.impl.PickleBottle;
import com.zennorio.savemyflower.sprite.impl.Pot;
import com.zennorio.savemyflower.sprite.impl.SnowMan;
import com.zennorio.savemyflower.sprite.impl.TinCan;
import com.zennorio.savemyflower.sprite.impl.TinPurple;
import com.zennorio.savemyflower.sprite.impl.Tomato;

public enum FlyingSpriteEnum {
	
	/**
	 * Constant order fixes ordinal() and the order of values(), so reordering or inserting
	 * constants changes which kind any index-based lookup gets.
	 */
	GOLDFISH, ICECREAM, SNOWMAN, NINJAPOT, BIRD, CHAIR, TINPURPLE, POT, TINCAN, PICKLEBOTTLE, MILK, BEER, TOMATO, MELON, DYNAMITE;
	
	public static FlyingSprite createObjectByEnum(FlyingSpriteEnum spriteEnum, FlyingSpritesGameScene gameScene) {
		// Declared as FlyingThrowSprite, so each case must construct a subclass of it, even though
		// the method returns the wider FlyingSprite type.
		FlyingThrowSprite sprite;
	    switch(spriteEnum) {
	        case GOLDFISH: {
	            sprite = new GoldFish(gameScene);
	            break; 
	        }
	        case ICECREAM: {
	            sprite = new IceCream(gameScene);
	            break; 
	        }
	        case SNOWMAN: {
	            sprite = new SnowMan(gameScene);
	            break; 
	        }
	        case NINJAPOT: {
	            sprite = new NinjaPot(gameScene);
	            break;
	        }
	        case BIRD: {
	            sprite = new Bird(gameScene);
	            break;
	        }
	        case CHAIR: {
	            sprite = new Chair(gameScene);
	            break;
	        }
	        case TINPURPLE: {
	            sprite = new TinPurple(gameScene);
	            break;
	        }
	        case POT: {
	            sprite = new Pot(gameScene);
	            break;
	        }
	        case TINCAN: {
	            sprite = new TinCan(gameScene);
	            break;
	        }
	        case PICKLEBOTTLE: {
	            sprite = new PickleBottle(gameScene);
	            break;
	        }

	        case MILK: {
	            sprite = new Milk(gameScene);
	            break;
	        }
	        case BEER: {
	            sprite = new Beer(gameScene);
	            break;
	        }
	        case TOMATO: {
	            sprite = new Tomato(gameScene);
	            break;
	        }
	        case MELON: {
	            sprite = new Melon(gameScene);
	            break;
	        }
	        case DYNAMITE: {
	        	sprite = new Dynamite(gameScene);
	        	break;
	        }
	        default: {
	        	// Fallback for an unhandled constant, so callers always receive a sprite.
	        	sprite = new Pot(gameScene);
	        }
	    }
	    return sprite;
	}
	
}
