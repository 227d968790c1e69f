/* Stand-in for the AndEngine menu scene: items one under another, centred in the camera; a finger-down selects an item, a finger-up on it clicks it. */
package org.anddev.andengine.entity.scene.menu;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {

	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.attachChild(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Nothing is drawn, so there is no background to turn off. */
	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
	}

	/** Lays out the items added so far one under another, centred in the camera. */
	public void buildAnimations() {
		float height = 0;
		for (final IMenuItem menuItem : this.mMenuItems) {
			height += menuItem.getHeight();
		}
		float y = (this.mCamera.getHeight() - height) / 2;
		for (final IMenuItem menuItem : this.mMenuItems) {
			menuItem.setPosition((this.mCamera.getWidth() - menuItem.getWidth()) / 2, y);
			y += menuItem.getHeight();
		}
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		IMenuItem touched = null;
		for (final IMenuItem menuItem : this.mMenuItems) {
			if (menuItem.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				touched = menuItem;
			}
		}
		final IMenuItem selected = this.mSelectedMenuItem;
		// A finger move neither selects nor clicks in this stub, and a finger-up clicks only the
		// item that the finger-down selected; AndEngine's MenuScene also selects on a move and
		// clicks whatever item the finger-up lands on.
		if (pSceneTouchEvent.isActionDown()) {
			this.select(touched);
		} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP || pSceneTouchEvent.getAction() == MotionEvent.ACTION_CANCEL) {
			this.select(null);
			if (touched != null && touched == selected && pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP && this.mOnMenuItemClickListener != null) {
				final float[] local = touched.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				return this.mOnMenuItemClickListener.onMenuItemClicked(this, touched, local[0], local[1]);
			}
		}
		return touched != null;
	}

	private void select(final IMenuItem pMenuItem) {
		if (this.mSelectedMenuItem != null) {
			this.mSelectedMenuItem.onUnselected();
		}
		this.mSelectedMenuItem = pMenuItem;
		if (pMenuItem != null) {
			pMenuItem.onSelected();
		}
	}

	public interface IOnMenuItemClickListener {

		public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY);
	}
}
