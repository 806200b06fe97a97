// Stand-in for AndEngine's Entity: a scene graph node with position, rotation, scale, children, update handlers and modifiers.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	protected float mRotation;
	protected float mScaleX = 1;
	protected float mScaleY = 1;

	private float mRotationCenterX;
	private float mRotationCenterY;
	private boolean mRotationCenterSet;
	private float mScaleCenterX;
	private float mScaleCenterY;
	private boolean mScaleCenterSet;

	protected boolean mVisible = true;
	protected boolean mIgnoreUpdate;

	private Object mUserData;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	// Position (top left, in the parent's space)

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setX(final float pX) {
		this.mX = pX;
	}

	public void setY(final float pY) {
		this.mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	// Rotation (degrees, clockwise on screen) and scale, about their centers (local offsets from the top left)

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public float getRotationCenterX() {
		return this.mRotationCenterX;
	}

	public float getRotationCenterY() {
		return this.mRotationCenterY;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
		this.mRotationCenterSet = true;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
		this.mScaleCenterSet = true;
	}

	/** Moves the rotation and scale centers that were never set explicitly (shapes: to their middle when their size changes). */
	protected void updateDefaultCenters(final float pCenterX, final float pCenterY) {
		if(!this.mRotationCenterSet) {
			this.mRotationCenterX = pCenterX;
			this.mRotationCenterY = pCenterY;
		}
		if(!this.mScaleCenterSet) {
			this.mScaleCenterX = pCenterX;
			this.mScaleCenterY = pCenterY;
		}
	}

	// Colour and alpha (not kept, as nothing is drawn), visibility

	public void setAlpha(final float pAlpha) {
	}

	public void setColor(final Color pColor) {
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	public Object getUserData() {
		return this.mUserData;
	}

	public void setUserData(final Object pUserData) {
		this.mUserData = pUserData;
	}

	/** Nothing to free, as nothing is drawn. */
	public void dispose() {
	}

	// Parent and children (kept in attach order)

	public IEntity getParent() {
		return this.mParent;
	}

	public void setParent(final IEntity pEntity) {
		this.mParent = pEntity;
	}

	public IEntity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void attachChild(final IEntity pEntity) {
		if(pEntity.getParent() != null) {
			throw new IllegalStateException(pEntity.getClass().getSimpleName() + " cannot go into " + this.getClass().getSimpleName() + " while it is still in " + pEntity.getParent().getClass().getSimpleName());
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(final IEntity pEntity) {
		if(this.mChildren.remove(pEntity)) {
			pEntity.setParent(null);
			return true;
		}
		return false;
	}

	public boolean detachSelf() {
		final IEntity parent = this.mParent;
		return parent != null && parent.detachChild(this);
	}

	// Update handlers and entity modifiers

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if(!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Runs the entity modifiers, then the update handlers, then the children. Modifiers and handlers may (un)register
	 * others or clear the lists from inside their callbacks: each runs from a copy, last registered first, and one
	 * that is no longer registered when its turn comes is skipped (ones registered meanwhile wait for the next update).
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final ArrayList<IEntityModifier> modifiers = this.mEntityModifiers;
		if(!modifiers.isEmpty()) {
			final IEntityModifier[] current = modifiers.toArray(new IEntityModifier[modifiers.size()]);
			for(int i = current.length - 1; i >= 0; i--) {
				final IEntityModifier modifier = current[i];
				if(modifiers.contains(modifier)) {
					modifier.onUpdate(pSecondsElapsed, this);
					if(modifier.isFinished()) {
						modifiers.remove(modifier);
					}
				}
			}
		}

		final ArrayList<IUpdateHandler> handlers = this.mUpdateHandlers;
		if(!handlers.isEmpty()) {
			final IUpdateHandler[] current = handlers.toArray(new IUpdateHandler[handlers.size()]);
			for(int i = current.length - 1; i >= 0; i--) {
				if(handlers.contains(current[i])) {
					current[i].onUpdate(pSecondsElapsed);
				}
			}
		}

		final ArrayList<IEntity> children = this.mChildren;
		for(int i = 0; i < children.size(); i++) {
			final IEntity child = children.get(i);
			child.onUpdate(pSecondsElapsed);
			if(i >= children.size() || children.get(i) != child) {
				/* The child list changed under us: go on after this child, or at its old place if it left. */
				final int index = children.indexOf(child);
				i = (index >= 0) ? index : i - 1;
			}
		}
	}

	@Override
	public void reset() {
		this.mVisible = true;
		this.mIgnoreUpdate = false;
		this.mRotation = 0;
		this.mScaleX = 1;
		this.mScaleY = 1;
		for(int i = this.mEntityModifiers.size() - 1; i >= 0; i--) {
			this.mEntityModifiers.get(i).reset();
		}
		for(int i = this.mChildren.size() - 1; i >= 0; i--) {
			this.mChildren.get(i).reset();
		}
	}

	// Coordinates: local = scale about the scale center, rotate about the rotation center, translate by (x, y)

	private float[] convertLocalToParentCoordinates(final float pX, final float pY) {
		final float[] rotated = this.rotate(this.mScaleCenterX + (pX - this.mScaleCenterX) * this.mScaleX, this.mScaleCenterY + (pY - this.mScaleCenterY) * this.mScaleY, this.mRotation);
		return new float[] { rotated[0] + this.mX, rotated[1] + this.mY };
	}

	private float[] convertParentToLocalCoordinates(final float pX, final float pY) {
		final float[] local = this.rotate(pX - this.mX, pY - this.mY, -this.mRotation);
		if(this.mScaleX != 0) {
			local[0] = this.mScaleCenterX + (local[0] - this.mScaleCenterX) / this.mScaleX;
		}
		if(this.mScaleY != 0) {
			local[1] = this.mScaleCenterY + (local[1] - this.mScaleCenterY) / this.mScaleY;
		}
		return local;
	}

	/** (pX, pY) turned by pDegrees about the rotation center. */
	private float[] rotate(final float pX, final float pY, final float pDegrees) {
		if(pDegrees == 0) {
			return new float[] { pX, pY };
		}
		final double rad = Math.toRadians(pDegrees);
		final float cos = (float) Math.cos(rad);
		final float sin = (float) Math.sin(rad);
		final float dx = pX - this.mRotationCenterX;
		final float dy = pY - this.mRotationCenterY;
		return new float[] { this.mRotationCenterX + dx * cos - dy * sin, this.mRotationCenterY + dx * sin + dy * cos };
	}

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float[] parentCoordinates = this.convertLocalToParentCoordinates(pX, pY);
		return (this.mParent == null) ? parentCoordinates : this.mParent.convertLocalToSceneCoordinates(parentCoordinates[0], parentCoordinates[1]);
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parentCoordinates = (this.mParent == null) ? new float[] { pX, pY } : this.mParent.convertSceneToLocalCoordinates(pX, pY);
		return this.convertParentToLocalCoordinates(parentCoordinates[0], parentCoordinates[1]);
	}
}
