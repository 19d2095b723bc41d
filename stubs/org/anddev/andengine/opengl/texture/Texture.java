/*
 * Stand-in for AndEngine's texture (stubs/, see README): nothing is drawn.
 */
package org.anddev.andengine.opengl.texture;

public class Texture {

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
