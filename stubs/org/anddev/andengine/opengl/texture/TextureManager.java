/*
 * Stand-in for AndEngine's texture manager (stubs/, see README): nothing is drawn, so no texture
 * is loaded.
 */
package org.anddev.andengine.opengl.texture;

public class TextureManager {

	public void loadTexture(final Texture pTexture) {
	}
}
