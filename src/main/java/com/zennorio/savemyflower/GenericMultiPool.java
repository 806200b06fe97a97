/*
 * Pools objects per fully qualified class name, creating an EntityPool with the next id (0, 1, 2
 * …) on the first acquire for a name. Items are created by reflection and must implement Poolable,
 * whose hooks run on acquire and recycle. Recycle finds the pool from the item's runtime class
 * name, so acquire must be given exactly that name.
 */
package com.zennorio.savemyflower;

import java.util.HashMap;

import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.adt.pool.MultiPool;

public class GenericMultiPool<E> extends MultiPool<E> {

	private int poolAutoIncrementId = 0;
	/**
	 * Maps each class name to the pool id registered with MultiPool.
	 */
	private HashMap<String, Integer> poolIds = new HashMap<String, Integer>();	

	public E acquire(String type) {	
		if (poolIds.get(type) == null) {
			createPool(type);
		}
		
		E item = super.obtainPoolItem(poolIds.get(type));
		((Poolable)item).onAcquire();
		return item;
	}

	public void recycle(E item) {		
		((Poolable)item).onRecycle();
		String myClass = item.getClass().getName();
		super.recyclePoolItem(poolIds.get(myClass), item);
	}

	private void createPool(String type) {		
		poolIds.put(type, poolAutoIncrementId);
		super.registerPool(poolAutoIncrementId, new EntityPool(type));
		poolAutoIncrementId++;
	}

	class EntityPool extends GenericPool<E> {
		
		private String type;

		public EntityPool(String type) {
			this.type = type;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected E onAllocatePoolItem() {
			Object item = null;			
			try {
				// Reflection needs a public no-argument constructor on the named class.
				item = Class.forName(type).newInstance();
			} catch (ClassNotFoundException e) {
			} catch (IllegalAccessException e) {
			} catch (InstantiationException e) {
			}
			return (E)item;
		}
	}
}
