/*
 * Collects entities so one detachAll call can remove each from its parent and then empty the list.
 */
package com.zennorio.savemyflower.effect;

import java.util.ArrayList;

import org.andengine.entity.Entity;

class EntityToDetachList extends ArrayList<Entity> {

	private static final long serialVersionUID = 1L;

	public void detachAll() {
		for (Entity entity : this) {
			entity.detachSelf();
		}
		this.clear();
	}
}
