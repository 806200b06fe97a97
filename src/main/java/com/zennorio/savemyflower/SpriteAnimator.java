/*
 * Static helpers that replace a sprite's entity modifiers with one looping animation. The
 * animations are rotation swings about a pivot given as fractions of the sprite's scaled size,
 * eased horizontal back-and-forth moves, a move with pauses, and a linear leftward drift that
 * wraps around. Each helper clears the sprite's existing modifiers first, so only the most recent
 * animation runs.
 */
package com.zennorio.savemyflower;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.EaseQuadIn;
import org.andengine.util.modifier.ease.EaseQuadInOut;
import org.andengine.util.modifier.ease.IEaseFunction;

public class SpriteAnimator {
	
	
	/**
	 * Three quarters of each cycle is rotation and the rest is split into NullModifier steps.
	 * Example: fDuration 2 gives rotation 0 to hipHopAngle over 0.75, a 0.25 NullModifier,
	 * rotation back over 0.75, then another 0.25.
	 */
	public static void animateHipHop(final Sprite sprite, float px, float py, float fDuration, float hipHopAngle) {
		
		float hopDuration = 3*fDuration/4;
		float waitDuration = fDuration - hopDuration; // 3/4 move, 1/4 pause.
		
		LoopEntityModifier petalRotationModifier = new LoopEntityModifier( 
				new SequenceEntityModifier(
						new RotationModifier(hopDuration / 2, 0, hipHopAngle, EaseQuadIn.getInstance()),
						new NullModifier(waitDuration / 2),
						new RotationModifier(hopDuration / 2, hipHopAngle, 0, EaseQuadIn.getInstance()),
						new NullModifier(waitDuration / 2)
				)
		);
		
		// px and py are fractions of the scaled size; px 0.5 puts the pivot at half the drawn
		// width.
		sprite.setRotationCenter(sprite.getWidthScaled() * px, sprite.getHeightScaled() * py);
		sprite.clearEntityModifiers();
		sprite.registerEntityModifier(petalRotationModifier);
	}
	
	/**
	 * Each leg takes half of fDuration, angleFrom to angleTo and then back, both eased in and out.
	 */
	public static void animateRotationEaseQuadInOut(final Sprite sprite, float px, float py, float fDuration, float angleFrom, float angleTo) {

		IEaseFunction easeFunc = EaseQuadInOut.getInstance();
		LoopEntityModifier petalRotationModifier = new LoopEntityModifier( 
				new SequenceEntityModifier(
						new RotationModifier(fDuration / 2, angleFrom, angleTo, easeFunc),
						new RotationModifier(fDuration / 2, angleTo, angleFrom, easeFunc)
				)
		);

		sprite.setRotationCenter(sprite.getWidthScaled() * px, sprite.getHeightScaled() * py);
		sprite.clearEntityModifiers();
		sprite.registerEntityModifier(petalRotationModifier);
	}
	
	/**
	 * Negating deltaX makes the first leg move right.
	 */
	public static void animateQuadFromRightToLeftAndBack(Sprite sprite, float fDuration, float deltaX) {
		animateQuadFromLeftToRightAndBack(sprite, fDuration, -deltaX);
	}

	/**
	 * The first leg goes from the current x to x - deltaX, so a positive deltaX moves left first,
	 * and the second leg returns.
	 */
	public static void animateQuadFromLeftToRightAndBack(Sprite sprite, float fDuration, float deltaX) {
		
		IEaseFunction easeFunc = EaseQuadInOut.getInstance();
		// The start x is read once, so every loop returns to where the sprite stood at call time.
		float spriteX = sprite.getX();

		final LoopEntityModifier modifier = new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveXModifier(fDuration / 2, spriteX, spriteX - deltaX, easeFunc),
						new MoveXModifier(fDuration / 2, spriteX - deltaX, spriteX, easeFunc)
						));
		
		sprite.clearEntityModifiers();
		sprite.registerEntityModifier(modifier);
	}
	
	
	/**
	 * One cycle holds for fPause/2, moves by (deltaX, deltaY) over fDuration, then holds for
	 * fPause/2. Each loop begins again at the original position. Example: x 10, deltaX 50,
	 * fDuration 1, fPause 2 gives 1s at 10, 1s moving to 60, 1s at 60, then the next loop starts
	 * from 10.
	 */
	public static void moveQuadLoopWithPause(final Sprite sprite, final float fDuration, final float deltaX, final float deltaY, final float fPause) {
		
		final IEaseFunction easeFunc = EaseQuadInOut.getInstance();
		
		final float dx = sprite.getX() + deltaX;
		final float dy = sprite.getY() + deltaY;

		final LoopEntityModifier modifier = new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveModifier(fPause / 2, sprite.getX(), sprite.getX(), sprite.getY(), sprite.getY()),
						new MoveModifier(fDuration, sprite.getX(), dx, sprite.getY(), dy, easeFunc),
						new MoveModifier(fPause / 2, dx, dx, dy, dy)
						));
		
		sprite.clearEntityModifiers();
		sprite.registerEntityModifier(modifier);
	}
	
	
	
	/**
	 * Speed stays constant at (fMaxX - fMinX) / fDuration, so the first leg gets only the time its
	 * distance needs. Example: range 0..100, duration 10, random x 30 gives 3s moving from 30 to
	 * 0, then a jump to 100 and 7s back to 30. fMinX must differ from fMaxX.
	 */
	public static void animateLinearFromRightToLeftOnRandomX(Sprite sprite, float fDuration, float fMinX, float fMaxX) {
		
		IEaseFunction easeFunc = EaseLinear.getInstance();
		float spriteX = CalcUtils.nextRandomFloatInRange(fMinX, fMaxX);
		sprite.setX(spriteX);  

		float from = spriteX;
		float to = fMinX;
		float timeRatio = (spriteX - fMinX) * fDuration / (fMaxX - fMinX); // calc what % of distance sprite covers according to random that was set.

		final LoopEntityModifier modifier = new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveXModifier(timeRatio, from, to, easeFunc),
						new MoveXModifier(fDuration - timeRatio, fMaxX, from, easeFunc)
						));
		
		sprite.clearEntityModifiers();
		sprite.registerEntityModifier(modifier);
	}
	
	/**
	 * Sets the pivot and the rotation at once, with no modifier.
	 */
	public static void setStartingPosition(final Sprite sprite, float px, float py, float fInitialRotation) {
		sprite.setRotationCenter(sprite.getWidthScaled() * px, sprite.getHeightScaled() * py);
		sprite.setRotation(fInitialRotation);
	}

}
