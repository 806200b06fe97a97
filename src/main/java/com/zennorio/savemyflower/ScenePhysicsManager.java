/*
 * Creates Box2D bodies for scene shapes, links each shape to its body so the shape follows it, and
 * tears them down again. The constructor builds four fixture definitions once, and their category
 * and mask bits decide which bodies can collide. Each public add method picks a shape, a body type
 * and a fixture, then goes through addArea, which stores the body in the shape's user data and
 * attaches the shape to the layer. Removal finds the shape's connector, unregisters it, destroys
 * the body and detaches the shape.
 */
package com.zennorio.savemyflower;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class ScenePhysicsManager {
	
	private static final int SHAPE_BOX = 1;
	private static final int SHAPE_CIRCLE = 2;
	
	private static final float fDensity = 1.0f;
	private static final float fElasticity = 0.5f;
	private static final float fFriction = 0.5f;

	private static final boolean fSensor = false;
	private static final short fGroupIndex = 0;
	
	/**
	 * Each category is a separate bit, so adding two of them gives the same mask as OR-ing them,
	 * for example 0x0001 + 0x0002 = 0x0003.
	 */
	private static final short objectBits = 0x0001;
	private static final short destructorBits = 0x0002;
	private static final short roadblockBits = 0x0004;
	
	
	private IEntity sceneLayer;
	private PhysicsWorld physicsWorld;
	
	private final FixtureDef fixtureDef;
	private final FixtureDef destructorFixtureDef;
	private final FixtureDef roadblockFixtureDef;
	private final FixtureDef barrelFixtureDef;
	
	
	
	
	public ScenePhysicsManager(IEntity sceneLayer, PhysicsWorld physicsWorld) {
		this.sceneLayer = sceneLayer;
		this.physicsWorld = physicsWorld;
		
		short fFilterCategoryBits = objectBits; //떨어지는 꽃/야채들.
		short fFilterMaskBits = roadblockBits; // 움직이지 못하는 장애물과만 상호작용.
		fixtureDef = PhysicsFactory.createFixtureDef(fDensity, fElasticity, fFriction, fSensor, fFilterCategoryBits, fFilterMaskBits, fGroupIndex);
		
		fFilterCategoryBits = destructorBits; // 파괴자.
		// Box2D needs each fixture's mask to accept the other's category, so a mask of 0 keeps
		// destructor bodies from colliding with anything, even though the roadblock mask includes
		// destructorBits.
		fFilterMaskBits = 0; // 어떤 것과도 충돌하지 않음.
		destructorFixtureDef = PhysicsFactory.createFixtureDef(fDensity, fElasticity, fFriction, fSensor, fFilterCategoryBits, fFilterMaskBits, fGroupIndex);
		
		fFilterCategoryBits =  roadblockBits; 
		fFilterMaskBits = objectBits + destructorBits; // 날아오는 꽃과 파괴자에 상호작용.
		// Roadblocks use their own values, with elasticity 0.05 instead of 0.5, and they only ever
		// get static bodies.
		roadblockFixtureDef = PhysicsFactory.createFixtureDef(1.0f, 0.05f, 0.5f, fSensor, fFilterCategoryBits, fFilterMaskBits, fGroupIndex);
		
		fFilterCategoryBits =  objectBits;  // barrels.
		fFilterMaskBits = destructorBits + roadblockBits;   // 파괴자와 장애물에 상호작용.
		// Barrels share the objectBits category, but falling objects mask only roadblockBits, so
		// barrels and falling sprites pass through each other; the high density and friction apply
		// against roadblocks.
		barrelFixtureDef = PhysicsFactory.createFixtureDef(5.0f, 0.05f, 5f, fSensor, fFilterCategoryBits, fFilterMaskBits, fGroupIndex);
		
	}
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * The body is built at half the sprite's drawn size, so the sprite overlaps other bodies
	 * visually before it actually collides.
	 */
	public void addFlyingSprite(final Sprite flyingSprite) {
		addAreaWithHalfBody(flyingSprite, SHAPE_BOX, BodyDef.BodyType.DynamicBody, fixtureDef);
	}
	
	
	public void addBigSprite(final Sprite flyingSprite) {
		addArea(flyingSprite, SHAPE_BOX, BodyDef.BodyType.DynamicBody, barrelFixtureDef);
	}
	
	public void addDestructorFlyingSprite(final Sprite destSprite) {
		addAreaWithHalfBody(destSprite, SHAPE_BOX, BodyDef.BodyType.DynamicBody, destructorFixtureDef);
	}
	
	public void addRoadBlockCircleArea(final IAreaShape roadBlockCircle) {
		addArea(roadBlockCircle, SHAPE_CIRCLE, BodyDef.BodyType.StaticBody, roadblockFixtureDef);
	}
	
	public void addRoadBlockBoxArea(final IAreaShape roadBlockBox) {
		addArea(roadBlockBox, SHAPE_BOX, BodyDef.BodyType.StaticBody, roadblockFixtureDef);
	}
	
	/**
	 * The scale is halved only while PhysicsFactory reads the shape's size, then put back.
	 * Example: width 100 drawn at 200 gives origScale 2, the body is sized from scale 1, and the
	 * shape returns to scale 2. The scale is measured on width only and restored to both axes.
	 */
	private void addAreaWithHalfBody(final IAreaShape ias, final int shapeType, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef) {
		float origScale = ias.getWidthScaled() / ias.getWidth();
		ias.setScale(origScale / 2);
		
		addArea(ias, shapeType, bodyType, fixtureDef);

		ias.setScale(origScale);
	}
	
	/**
	 * A non-null user data marks a shape that already has a body, so a second call for the same
	 * shape does nothing; a shape that carries other user data never gets a body. Any shapeType
	 * other than SHAPE_CIRCLE builds a box.
	 */
	private void addArea(final IAreaShape ias, final int shapeType, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef) {
		
		if (ias.getUserData() == null) {
			
			Body body;
			switch(shapeType) {
			case SHAPE_CIRCLE:
				body = PhysicsFactory.createCircleBody(this.physicsWorld, ias, bodyType, fixtureDef);
				break;
			case SHAPE_BOX:
			default:
				body = PhysicsFactory.createBoxBody(this.physicsWorld, ias, bodyType, fixtureDef);
				break;
			}
	
			// Both flags are true, so the shape takes both its position and its rotation from the
			// body on each physics update.
			PhysicsConnector physicsConnector = new PhysicsConnector(ias, body, true, true);
			physicsWorld.registerPhysicsConnector(physicsConnector);
			
			ias.setUserData(body);
			sceneLayer.attachChild(ias);
		}
	}

	
	public void removeSprite(final Sprite flyingSprite) {
		
		removeArea(flyingSprite);
	}
	
	
	/**
	 * Does nothing for a shape that has no registered connector. The user data still holds the
	 * destroyed body afterwards, so passing the same shape to an add method later creates no new
	 * body.
	 */
	public void removeArea(final IAreaShape ias) {
		
		PhysicsConnector spritePhysicsConnector = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(ias);
		if (spritePhysicsConnector != null) {
			physicsWorld.unregisterPhysicsConnector(spritePhysicsConnector);
			physicsWorld.destroyBody(spritePhysicsConnector.getBody());
			
			sceneLayer.detachChild(ias);
		}
	}
	
	/**
	 * Connectors are cleared before any body is destroyed. Shapes stay attached to the scene layer
	 * and keep their user data.
	 */
	public void removeAllObjects() {
		clearPhysicsConnectors();
		destroyAllBodies();
	}
	
	private void clearPhysicsConnectors() {
		physicsWorld.clearPhysicsConnectors();
	}
	
	/**
	 * The bodies are copied into a list first, because each destroyBody call changes the world's
	 * body collection while getBodies() would still be walking it.
	 */
	private void destroyAllBodies() {
		final ArrayList<Body> bodies = new ArrayList<Body>();
		final Iterator<Body> bodyIterator = physicsWorld.getBodies();
		while(bodyIterator.hasNext()) {
			bodies.add(bodyIterator.next());
		}
		for (final Body body : bodies) {
			physicsWorld.destroyBody(body);
		}
	}
	
	
	public PhysicsWorld getPhysicsWorld() {
		return this.physicsWorld;
	}
	
}
