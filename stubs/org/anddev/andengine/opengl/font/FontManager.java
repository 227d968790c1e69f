/* Stand-in for the AndEngine font manager: nothing is drawn, so it keeps no fonts. */
package org.anddev.andengine.opengl.font;

public class FontManager {

	public void loadFont(final Font pFont) {
	}
}
