/* Stand-in for the AndEngine colour background: nothing is drawn, so its colour is not kept. */
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
