/*
 * Base thrown sprite on an AndEngine animated sprite: public flags describe how the game treats it
 * (hit state, friend, breakable, whether it must hit the flower), and overridable methods choose
 * its throw sound, explosion effect class name and spin. reset returns it to an unhit, visible,
 * updating state on frame 0 so an instance can be used again.
 */
package com.zennorio.savemyflower.sprite;

import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.effect.BlueSparks;
import com.zennorio.savemyflower.effect.Sparks;
import com.zennorio.savemyflower.game.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FlyingSprite extends AnimatedSprite {

	/**
	 * Set by onHit and cleared by reset; other classes read and set these flags directly.
	 */
	public boolean isHit = false;
	public boolean canBeHitMultipleTimes = false;
	public boolean isFriend = false;
	public boolean isBreakable = false;
    public boolean hasToCollideWithFlower = true;
	public boolean isDestructor = false;
	
	protected GameScene gameScene;

	public FlyingSprite(GameScene gameScene, ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0.0f, 0.0f, pTextureRegion, pVertexBufferObjectManager);
		this.gameScene = gameScene;
		this.setScale(1.5f);
		// Calling reset from the constructor means a subclass override of reset runs before that
		// subclass's own fields are initialised.
		reset();
	}

	public void reset() {
		isHit = false;
		setIgnoreUpdate(false);
		setVisible(true);
		setCurrentTileIndex(0);
	}

	public void onHit(float lifePercent) {
		this.isHit = true;
	}

	public String getOnThrowSound() {
		String throwSounds[] = new String[] { "PUNCH2", "SWOSH_MID" };
		return CalcUtils.nextRandomOneOfItems(throwSounds);
	}

	public String getExplosionClassName() {
		// Returns a class name rather than an instance, either Sparks or BlueSparks, chosen by a
		// random boolean.
		return CalcUtils.nextRandomBoolean() ? Sparks.class.getName(): BlueSparks.class.getName();
	}

	public String getSecondaryExplosionClassName() {
		return null;
	}

	protected String getSmashingGlassSoundName() {
		String soundName;
		// A result of 1 selects the second shatter sound; any other value, including 0, falls to
		// GLASS_SHATTER.
		switch(CalcUtils.nextRandomInt(2)) {
		case 1: {
			soundName = "GLASS_SHATTER2";
		}
			break;

		default: {
			soundName = "GLASS_SHATTER";
		}
			break;
		}
		return soundName;
	}

	public float getAngularVelocity() {
		// Spin is the random signed value scaled by 5.
		return 5.0f*CalcUtils.nextRandomSignedFloat();
	}


}
