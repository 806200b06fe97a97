// Stand-in for AndEngine's PhysicsConnectorManager: the connectors of a PhysicsWorld.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.entity.shape.IShape;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	public PhysicsConnector findPhysicsConnectorByShape(final IShape pShape) {
		for(int i = this.size() - 1; i >= 0; i--) {
			final PhysicsConnector physicsConnector = this.get(i);
			if(physicsConnector.getShape() == pShape) {
				return physicsConnector;
			}
		}
		return null;
	}
}
