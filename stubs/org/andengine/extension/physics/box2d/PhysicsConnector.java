// Stand-in for AndEngine's PhysicsConnector: keeps a shape's center and rotation on its Box2D body.
package org.andengine.extension.physics.box2d;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class PhysicsConnector {
	protected final IAreaShape mShape;
	protected final Body mBody;
	protected final float mShapeHalfBaseWidth;
	protected final float mShapeHalfBaseHeight;
	protected final boolean mUpdatePosition;
	protected final boolean mUpdateRotation;

	public PhysicsConnector(final IAreaShape pAreaShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.mShape = pAreaShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
		this.mUpdateRotation = pUpdateRotation;
		this.mShapeHalfBaseWidth = pAreaShape.getWidth() * 0.5f;
		this.mShapeHalfBaseHeight = pAreaShape.getHeight() * 0.5f;
	}

	public IAreaShape getShape() {
		return this.mShape;
	}

	public Body getBody() {
		return this.mBody;
	}

	/** Called by its PhysicsWorld after each step. */
	void onUpdate() {
		if(this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			this.mShape.setPosition(position.x * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT - this.mShapeHalfBaseWidth, position.y * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT - this.mShapeHalfBaseHeight);
		}
		if(this.mUpdateRotation) {
			this.mShape.setRotation(MathUtils.radiansToDegrees * this.mBody.getAngle());
		}
	}
}
