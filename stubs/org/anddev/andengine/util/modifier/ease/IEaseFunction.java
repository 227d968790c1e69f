/* Stand-in for the AndEngine ease function: the share (0..1) of a change done after the seconds elapsed. */
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {

	public float getPercentage(final float pSecondsElapsed, final float pDuration);
}
