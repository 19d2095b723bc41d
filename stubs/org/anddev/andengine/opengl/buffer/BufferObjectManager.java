/*
 * Stand-in for AndEngine's buffer object manager (stubs/, see README): nothing is drawn, so there
 * are no buffers to clear.
 */
package org.anddev.andengine.opengl.buffer;

public class BufferObjectManager {

	private static final BufferObjectManager ACTIVE_INSTANCE = new BufferObjectManager();

	public static BufferObjectManager getActiveInstance() {
		return ACTIVE_INSTANCE;
	}

	public void clear() {
	}
}
