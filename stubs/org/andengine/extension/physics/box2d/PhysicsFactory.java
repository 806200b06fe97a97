// Stand-in for AndEngine's PhysicsFactory: makes Box2D fixture defs, and box and circle bodies from shapes.
package org.andengine.extension.physics.box2d;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public class PhysicsFactory {
	private PhysicsFactory() {
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor, final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	/** A box of the shape's scaled size, at its scene center, turned by its rotation. */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		final Body body = pPhysicsWorld.createBody(createBodyDef(pAreaShape, pBodyType, ratio));
		final PolygonShape boxPoly = new PolygonShape();
		boxPoly.setAsBox(pAreaShape.getWidthScaled() * 0.5f / ratio, pAreaShape.getHeightScaled() * 0.5f / ratio);
		pFixtureDef.shape = boxPoly;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		boxPoly.dispose();
		return body;
	}

	/** A circle as wide as the shape's scaled width, at its scene center, turned by its rotation. */
	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		final Body body = pPhysicsWorld.createBody(createBodyDef(pAreaShape, pBodyType, ratio));
		final CircleShape circle = new CircleShape();
		circle.setRadius(pAreaShape.getWidthScaled() * 0.5f / ratio);
		pFixtureDef.shape = circle;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		circle.dispose();
		return body;
	}

	private static BodyDef createBodyDef(final IAreaShape pAreaShape, final BodyType pBodyType, final float pPixelToMeterRatio) {
		final float[] sceneCenter = pAreaShape.convertLocalToSceneCoordinates(pAreaShape.getWidth() * 0.5f, pAreaShape.getHeight() * 0.5f);
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(sceneCenter[0] / pPixelToMeterRatio, sceneCenter[1] / pPixelToMeterRatio);
		bodyDef.angle = MathUtils.degreesToRadians * pAreaShape.getRotation();
		return bodyDef;
	}
}
