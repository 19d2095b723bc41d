/*
 * Stand-in for AndEngine's engine options (stubs/, see README): only the camera is used.
 */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {

	public enum ScreenOrientation {
		LANDSCAPE
	}

	private final Camera mCamera;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mCamera = pCamera;
	}

	/** Nothing is played: the stand-in has no sound. */
	public EngineOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}

	public Camera getCamera() {
		return mCamera;
	}
}
