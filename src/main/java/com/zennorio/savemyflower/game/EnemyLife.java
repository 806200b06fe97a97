/*
 * Draws an enemy health bar as a sprite with a black rectangle that covers the lost share of the
 * bar from its right end inward. reset sets both the maximum and current life, hit lowers life
 * without going below zero, and each change recomputes the cover rectangle.
 */
package com.zennorio.savemyflower.game;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.GameTextures;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class EnemyLife {
	private IEntity sceneLayer;
	private final float lifeX;
	private final float lifeY;

	/**
	 * Insets of the cover rectangle from the bar sprite's edges, presumably so the bar's frame
	 * stays visible.
	 */
	private static final int LifeOverlapOffsetX = 7;
	private static final int LifeOverlapOffsetY = 6;
	private int maxLife;
	private int currentLife;
	private Sprite life;
	private Rectangle lifeOverlap;

	public EnemyLife(IEntity pSceneLayer, float lifeX, float lifeY) {
		this.sceneLayer = pSceneLayer;

		GameTextures gameTextures = AppContext.i().getGameTextures();
		VertexBufferObjectManager vbo = AppContext.i().getVertexBufferObjectManager();

		this.lifeX = lifeX;
		this.lifeY = lifeY;

		this.life = new Sprite(lifeX, lifeY, gameTextures.getTextureById(AtlasMainGame.ENEMY_LIFE_ID),
				vbo);
		this.lifeOverlap = new Rectangle(0, 0, 0, 0, vbo);
		this.lifeOverlap.setColor(Color.BLACK);

	}

	public void attachToScene() {
		sceneLayer.attachChild(this.life);
		sceneLayer.attachChild(this.lifeOverlap);
		
	}

	public void reset(final int lifeScore) {
		this.maxLife = lifeScore;
		this.currentLife = lifeScore;
		this.redraw();
	}

	public void hit(final int lostLife) {
		// Life is clamped at 0, so an overkill hit still leaves isDead true and the normalized
		// life at 0.
		this.currentLife = Math.max(0, this.currentLife - lostLife);
		this.redraw();
	}

	public boolean isDead() {
		return this.currentLife <= 0;
	}

	private void redraw() {
		final float minX = lifeX+LifeOverlapOffsetX;
		final float maxX = lifeX + life.getWidth() - LifeOverlapOffsetX;

		// The cover grows from the right edge in proportion to the life lost. For example, with
		// lifeX 570 and a bar 200 px wide, the span runs from 577 to 763 (186 px). At 250 of 1000
		// life, the width is 139.5 and x is 623.5.
		final float overlapWidth = ( (maxX-minX) * (this.maxLife - this.currentLife)) / this.maxLife;
		
		this.lifeOverlap.setX(maxX - overlapWidth);
		this.lifeOverlap.setY(lifeY+LifeOverlapOffsetY);
		this.lifeOverlap.setWidth(overlapWidth+1);
		// Height is the bar height minus the top and bottom insets, plus one.
		this.lifeOverlap.setHeight(this.life.getHeight()+1-(LifeOverlapOffsetY*2));
	}

	public float getRemainingLifeNormalized() {
		// Ranges from 1 at full life down to 0 when dead.
		return (float) this.currentLife / this.maxLife;
	}
}
