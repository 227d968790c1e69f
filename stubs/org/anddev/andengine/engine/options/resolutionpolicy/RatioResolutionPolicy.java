/* Stand-in for the AndEngine ratio resolution policy: the largest size of the given ratio that fits. */
package org.anddev.andengine.engine.options.resolutionpolicy;

import android.view.View.MeasureSpec;

public class RatioResolutionPolicy {

	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}

	/** Returns the measured width and height for the given measure specs. */
	public int[] measure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		int width = MeasureSpec.getSize(pWidthMeasureSpec);
		int height = MeasureSpec.getSize(pHeightMeasureSpec);
		if ((float) width / height > this.mRatio) {
			width = Math.round(height * this.mRatio);
		} else {
			height = Math.round(width / this.mRatio);
		}
		return new int[] { width, height };
	}
}
