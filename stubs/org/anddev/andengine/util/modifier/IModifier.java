/* Stand-in for the AndEngine modifier interface: changes its item over time, then is finished. */
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {

	public void onUpdate(final float pSecondsElapsed, final T pItem);

	public boolean isFinished();
}
