/*
 * A large thrown object that takes several hits: it uses a three-frame tile texture, does not have
 * to reach the flower, and on each hit picks a damage frame from the remaining life fraction. When
 * the frame changes it asks the scene for an explosion at the sprite's rotation center.
 */
package com.zennorio.savemyflower.sprite;

import com.badlogic.gdx.math.Vector2;
import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.game.BigSpriteGameScene;

public class BigSprite extends FlyingSprite {

	public BigSprite(BigSpriteGameScene gameScene, int textureId) {
		super(gameScene, AppContext.i().getGameTextures().getTiledTextureById(textureId, 3, 1), 
				AppContext.i().getVertexBufferObjectManager());
		this.setScale(1.5f);
		this.hasToCollideWithFlower = false;
		this.canBeHitMultipleTimes = true;
	}
	
	@Override
	public void onHit(float lifePercent) {
		super.onHit(lifePercent);
		int prevTileIndex = getCurrentTileIndex();
		int newTileIndex = 0;
		// Life fraction maps to frames: 0.8 keeps frame 0, 0.5 gives frame 1 and 0.2 gives frame
		// 2.
		if (lifePercent<0.35) {
			newTileIndex = 2;
		} else if (lifePercent<0.75) {
			newTileIndex = 1;
		}
		// An explosion is requested only on a frame change, so further hits within one life band
		// spawn nothing.
		if (newTileIndex!=prevTileIndex) {
			setCurrentTileIndex(newTileIndex);
			gameScene.createNewExplosion(onChangeAnimPhaseExplosionClassName(), new Vector2(getX()+getRotationCenterX(), getY()+getRotationCenterY()));
		}
	}

	/**
	 * The versions here return null; subclasses supply the actual class and sound names by
	 * overriding these methods.
	 */
	public String onChangeAnimPhaseExplosionClassName() {
		return null;
	}

	public String getGroundCollisionSound() {
		return null;
	}

	public String getFinalExplosionClassName() {
		return null;
	}
	
}
