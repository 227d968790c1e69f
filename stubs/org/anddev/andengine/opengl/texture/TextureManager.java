/* Stand-in for the AndEngine texture manager: keeps the textures it is given. */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {

	private final ArrayList<Texture> mTextures = new ArrayList<Texture>();

	public boolean loadTexture(final Texture pTexture) {
		return this.mTextures.add(pTexture);
	}
}
