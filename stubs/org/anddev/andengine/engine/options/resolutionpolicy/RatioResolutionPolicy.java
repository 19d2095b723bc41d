/*
 * Stand-in for AndEngine's ratio resolution policy (stubs/, see README): nothing is drawn, so
 * there is nothing to scale.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
