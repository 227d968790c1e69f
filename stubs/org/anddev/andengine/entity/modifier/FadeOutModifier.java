/* Stand-in for the AndEngine fade-out: alpha from 1 to 0. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class FadeOutModifier extends EntityModifier {

	public FadeOutModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pEntityModifierListener, pEaseFunction);
	}

	@Override
	protected void onManagedUpdate(final IEntity pEntity, final float pPercentage) {
		pEntity.setAlpha(1 - pPercentage);
	}
}
