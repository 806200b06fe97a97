// Stand-in for AndEngine's IShape: an entity with an outline that can touch another.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IShape extends IEntity, ITouchArea {
	public boolean collidesWith(final IShape pOtherShape);
}
