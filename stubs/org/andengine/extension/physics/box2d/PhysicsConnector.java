// Stand-in for AndEngine's PhysicsConnector: keeps a shape's center and rotation on its Box2D body.
package org.andengine.extension.physics.box2d;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class PhysicsConnector {
	private final IAreaShape shape;
	private final Body body;
	private final boolean followsPosition;
	private final boolean followsRotation;
	/** Half the shape's unscaled size: the body holds the shape's center, the shape is placed by its corner. */
	private final float halfWidth;
	private final float halfHeight;

	public PhysicsConnector(final IAreaShape pAreaShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.shape = pAreaShape;
		this.body = pBody;
		this.followsPosition = pUpdatePosition;
		this.followsRotation = pUpdateRotation;
		this.halfWidth = pAreaShape.getWidth() / 2;
		this.halfHeight = pAreaShape.getHeight() / 2;
	}

	public IAreaShape getShape() {
		return this.shape;
	}

	public Body getBody() {
		return this.body;
	}

	private static float toPixels(final float pMeters) {
		return pMeters * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
	}

	/** Puts the shape where its body is and turns it as the body is turned; called by its PhysicsWorld after each step. */
	void onUpdate() {
		if(this.followsPosition) {
			final Vector2 center = this.body.getPosition();
			this.shape.setPosition(toPixels(center.x) - this.halfWidth, toPixels(center.y) - this.halfHeight);
		}
		if(this.followsRotation) {
			this.shape.setRotation((float) Math.toDegrees(this.body.getAngle()));
		}
	}
}
