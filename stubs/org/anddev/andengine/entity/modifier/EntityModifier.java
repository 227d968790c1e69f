/* Stand-in for the AndEngine timed entity modifier: runs over its seconds along its ease function and tells its listener when it starts and finishes. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {

	private final float mDuration;
	private final IEntityModifierListener mEntityModifierListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	public EntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEntityModifierListener = pEntityModifierListener;
		this.mEaseFunction = pEaseFunction;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			if (this.mEntityModifierListener != null) {
				this.mEntityModifierListener.onModifierStarted(this, pEntity);
			}
		}
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		this.mFinished = this.mSecondsElapsed >= this.mDuration;
		this.onManagedUpdate(pEntity, this.mFinished ? 1 : this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration));
		if (this.mFinished && this.mEntityModifierListener != null) {
			this.mEntityModifierListener.onModifierFinished(this, pEntity);
		}
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	/** Applies the change for pPercentage (0..1) of the way. */
	protected abstract void onManagedUpdate(final IEntity pEntity, final float pPercentage);
}
