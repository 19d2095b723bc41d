/*
 * Stand-in for AndEngine's texture manager (stubs/, see README): keeps the loaded textures.
 */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {

	private final ArrayList<Texture> mTextures = new ArrayList<Texture>();

	public void loadTexture(final Texture pTexture) {
		mTextures.add(pTexture);
	}
}
