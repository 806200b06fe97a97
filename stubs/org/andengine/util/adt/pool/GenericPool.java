// Stand-in for AndEngine's GenericPool: hands out recycled items again before it allocates new ones.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
	private final ArrayList<T> mAvailableItems = new ArrayList<T>();

	protected abstract T onAllocatePoolItem();

	public synchronized T obtainPoolItem() {
		final int size = this.mAvailableItems.size();
		if (size > 0) {
			return this.mAvailableItems.remove(size - 1);
		}
		return this.onAllocatePoolItem();
	}

	public synchronized void recyclePoolItem(final T pItem) {
		if (pItem == null) {
			throw new IllegalArgumentException("null was handed back to the pool");
		}
		this.mAvailableItems.add(pItem);
	}
}
