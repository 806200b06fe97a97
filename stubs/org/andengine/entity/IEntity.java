// Stand-in for AndEngine's IEntity: a node of the scene graph.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {
	public float getX();

	public float getY();

	public void setPosition(final float pX, final float pY);

	public float getRotation();

	public void setRotation(final float pRotation);

	public float getScaleX();

	public void setScale(final float pScale);

	public Object getUserData();

	public void setUserData(final Object pUserData);

	public IEntity getParent();

	public void setParent(final IEntity pEntity);

	public void attachChild(final IEntity pEntity);

	public boolean detachChild(final IEntity pEntity);

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler);

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler);

	/** The local point (pX, pY) in scene coordinates, as { x, y }. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY);

	/** The scene point (pX, pY) in local coordinates, as { x, y }. */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY);
}
