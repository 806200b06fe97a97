/*
 * Lets a sprite name the sound that GameSoundsManager.playSound(Sprite) plays for it.
 */
package com.zennorio.savemyflower.audio;

public interface Audible {

	String getOnHitSound();
}
