/* Stand-in for the AndEngine fade-in: alpha from 0 to 1. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class FadeInModifier extends EntityModifier {

	public FadeInModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pEntityModifierListener, pEaseFunction);
	}

	@Override
	protected void onManagedUpdate(final IEntity pEntity, final float pPercentage) {
		pEntity.setAlpha(pPercentage);
	}
}
