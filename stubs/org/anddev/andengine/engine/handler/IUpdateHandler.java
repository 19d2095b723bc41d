/*
 * Stand-in for AndEngine's update handler (stubs/, see README): called on every tick of the
 * engine or scene it is registered on.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);
}
