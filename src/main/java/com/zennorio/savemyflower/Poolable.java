/*
 * Hooks GenericMultiPool calls on acquiring and recycling an item.
 */
package com.zennorio.savemyflower;

public interface Poolable {
	public void onAcquire();	
	public void onRecycle();
}
