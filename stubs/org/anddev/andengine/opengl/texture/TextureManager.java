/* Stand-in for the AndEngine texture manager: nothing is uploaded, so it keeps no textures. */
package org.anddev.andengine.opengl.texture;

public class TextureManager {

	public void loadTexture(final Texture pTexture) {
	}
}
