/*
 * Timer callback that retires a pooled entity. It records the entity in a detach list when it is
 * constructed, and when the timer fires it detaches the entity from its layer, drops it from the
 * list and returns it to the pool.
 */
package com.zennorio.savemyflower.effect;

import com.zennorio.savemyflower.GenericMultiPool;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

class EntityTimedDestructor<E> implements ITimerCallback {

	IEntity sceneLayer;
	Entity entity;
	GenericMultiPool<E> pool;
	
	EntityToDetachList entityToDetachList;
	
	public EntityTimedDestructor(final IEntity sceneLayer, final EntityToDetachList entityToDetachList, final GenericMultiPool<E> pool, final Entity entity) {
		this.sceneLayer = sceneLayer;
		this.entity = entity;
		this.pool = pool;
		this.entityToDetachList = entityToDetachList;
		// Tracking starts at construction, so a reset before the timer fires can still find and
		// detach the entity.
		this.entityToDetachList.add(this.entity);
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		// The entity is detached and unlisted before it is recycled, so the pool never hands out
		// an instance that is still attached to the layer.
		this.sceneLayer.detachChild(this.entity);
		this.entityToDetachList.remove(this.entity);
		this.pool.recycle((E) this.entity);
	}
}
