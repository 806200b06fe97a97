// Stand-in for AndEngine's PhysicsWorld: a libGDX Box2D World, stepped each update, that moves its connected shapes.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;

public class PhysicsWorld implements IUpdateHandler {
	static {
		Box2D.init();
	}

	private final World world;
	private final ArrayList<Body> bodies = new ArrayList<Body>();
	private final PhysicsConnectorManager connectors = new PhysicsConnectorManager();
	private final int velocitySteps;
	private final int positionSteps;

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		this.world = new World(pGravity, pAllowSleep);
		this.velocitySteps = pVelocityIterations;
		this.positionSteps = pPositionIterations;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// Steps with the elapsed time as given, as AndEngine does, but runs no posted runnables
		// before the step.
		this.world.step(pSecondsElapsed, this.velocitySteps, this.positionSteps);
		for(final PhysicsConnector connector : this.connectors) {
			connector.onUpdate();
		}
	}

	/** Nothing to reset: the world and its connectors go on as they are. */
	@Override
	public void reset() {
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return this.connectors;
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.connectors.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.connectors.remove(pPhysicsConnector);
	}

	public void clearPhysicsConnectors() {
		this.connectors.clear();
	}

	public void setGravity(final Vector2 pGravity) {
		this.world.setGravity(pGravity);
	}

	public Body createBody(final BodyDef pBodyDef) {
		final Body body = this.world.createBody(pBodyDef);
		this.bodies.add(body);
		return body;
	}

	public void destroyBody(final Body pBody) {
		this.bodies.remove(pBody);
		this.world.destroyBody(pBody);
	}

	/** The world's bodies as they stand: destroying one while iterating breaks the iteration. */
	public Iterator<Body> getBodies() {
		return this.bodies.iterator();
	}
}
