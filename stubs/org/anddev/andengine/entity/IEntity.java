/* Stand-in for the AndEngine entity interface: what the engine stand-in calls on any entity. */
package org.anddev.andengine.entity;

public interface IEntity {

	public void setPosition(final float pX, final float pY);

	public void setAlpha(final float pAlpha);

	public void setColor(final float pRed, final float pGreen, final float pBlue);

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction);

	public void setParent(final IEntity pParent);

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY);

	public void onUpdate(final float pSecondsElapsed);
}
