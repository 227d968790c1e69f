/* Stand-in for the AndEngine colour menu item decorator: wraps an item and shows the selected colour while selected, the unselected colour otherwise. */
package org.anddev.andengine.entity.scene.menu.item.decorator;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.Shape;

/**
 * Here the decorator is its own shape holding the item as a child; AndEngine's decorator instead
 * passes each call on to the wrapped item.
 */
public class ColorMenuItemDecorator extends Shape implements IMenuItem {

	private final IMenuItem mMenuItem;
	private final float[] mSelectedColor;
	private final float[] mUnselectedColor;

	public ColorMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedRed, final float pSelectedGreen, final float pSelectedBlue, final float pUnselectedRed, final float pUnselectedGreen, final float pUnselectedBlue) {
		super(0, 0, pMenuItem.getWidth(), pMenuItem.getHeight());
		this.mMenuItem = pMenuItem;
		this.mSelectedColor = new float[] { pSelectedRed, pSelectedGreen, pSelectedBlue };
		this.mUnselectedColor = new float[] { pUnselectedRed, pUnselectedGreen, pUnselectedBlue };
		this.attachChild(pMenuItem);
		this.onUnselected();
	}

	@Override
	public int getID() {
		return this.mMenuItem.getID();
	}

	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		super.setColor(pRed, pGreen, pBlue);
		this.mMenuItem.setColor(pRed, pGreen, pBlue);
	}

	@Override
	public void onSelected() {
		this.setColor(this.mSelectedColor[0], this.mSelectedColor[1], this.mSelectedColor[2]);
		this.mMenuItem.onSelected();
	}

	@Override
	public void onUnselected() {
		this.setColor(this.mUnselectedColor[0], this.mUnselectedColor[1], this.mUnselectedColor[2]);
		this.mMenuItem.onUnselected();
	}
}
