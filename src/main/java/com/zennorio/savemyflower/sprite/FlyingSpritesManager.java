/*
 * Holds the list of active flying sprites in a synchronized Vector; callers add, remove and clear
 * through it, and can iterate a copy while the original changes.
 */
package com.zennorio.savemyflower.sprite;

import java.util.Vector;

public class FlyingSpritesManager {

	private Vector<FlyingSprite> spriteList;
	
	public FlyingSpritesManager() {
		this.spriteList = new Vector<FlyingSprite>();
	}
	
	/**
	 * Returns the live list, so changes made through it affect the manager directly.
	 */
	public Vector<FlyingSprite> getSpriteList() {
		return spriteList;
	}
	
	public Vector<FlyingSprite> getSpriteListClone() {
		return new Vector<FlyingSprite>(spriteList);
	}
	
	public void addSprite(FlyingSprite sprite) {
		spriteList.add(sprite);
	}
	
	/**
	 * Matches by equals and removes only the first occurrence.
	 */
	public void removeSprite(FlyingSprite sprite) {
		spriteList.remove(sprite);
	}
	
	public void clearSpriteList() {
		spriteList.clear();
	}
	
}
