// Stand-in for AndEngine's IResolutionPolicy: how the surface is sized; nothing is drawn here, so only a type.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
