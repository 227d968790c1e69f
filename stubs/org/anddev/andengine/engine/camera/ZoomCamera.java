/* Stand-in for the AndEngine zoom camera: the zoom factor shrinks the shown area around its centre. */
package org.anddev.andengine.engine.camera;

public class ZoomCamera extends Camera {

	private float mZoomFactor = 1;

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setZoomFactor(final float pZoomFactor) {
		this.mZoomFactor = pZoomFactor;
	}

	@Override
	public float getMinX() {
		return this.getCenterX() - this.getWidth() / 2;
	}

	@Override
	public float getMinY() {
		return this.getCenterY() - this.getHeight() / 2;
	}

	@Override
	public float getWidth() {
		return super.getWidth() / this.mZoomFactor;
	}

	@Override
	public float getHeight() {
		return super.getHeight() / this.mZoomFactor;
	}
}
