/*
 * Creates particle explosions on a scene layer. Each explosion is taken from the shared pool by
 * class name, placed and attached to the layer. A timer then returns it to the pool after its
 * duration, and reset detaches any that are still tracked.
 */
package com.zennorio.savemyflower.effect;

import com.badlogic.gdx.math.Vector2;
import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.BaseScene;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;

public class ExplosionManager {
	private IEntity sceneLayer;
	private EntityToDetachList entityToDetachList;
	protected BaseScene scene;
	
	public ExplosionManager(IEntity sceneLayer, BaseScene scene){
		this.sceneLayer = sceneLayer;
		this.scene = scene;
		this.entityToDetachList = new EntityToDetachList();		
	}
	
	public void create(String explosionClassName, Vector2 explosionCoords){
		// A null class name produces no effect; callers can pass it when there is no explosion.
		if(explosionClassName != null){
			ParticleExplosion explosion = AppContext.i().getParticleExplosionMultiPool().acquire(explosionClassName);
			explosion.setPosition(explosionCoords.x, explosionCoords.y);
			this.sceneLayer.attachChild(explosion);
			// The timer uses the explosion's own duration, so the effect is recycled as soon as it
			// ends.
			this.scene.registerUpdateHandler(new TimerHandler(explosion.getDuration(), new EntityTimedDestructor(sceneLayer, entityToDetachList, AppContext.i().getParticleExplosionMultiPool(), explosion)));
		}	
	}
	
	/**
	 * Detaches every explosion still waiting for its timer, for example when the scene restarts.
	 */
	public void reset(){
		this.entityToDetachList.detachAll();
	}
}
