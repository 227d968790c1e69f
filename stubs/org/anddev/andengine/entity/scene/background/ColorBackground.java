/* Stand-in for the AndEngine colour background: keeps its colour; nothing is drawn. */
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {

	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}
}
