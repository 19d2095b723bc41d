/*
 * Stand-in for AndEngine's frame rate logger (stubs/, see README): nothing is drawn, so there
 * are no frames to count.
 */
package org.anddev.andengine.entity.util;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}
}
