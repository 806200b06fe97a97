// Stand-in for AndEngine's PhysicsConstants: the pixels in one Box2D meter.
package org.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
