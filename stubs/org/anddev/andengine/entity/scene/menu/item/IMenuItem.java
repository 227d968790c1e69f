/* Stand-in for the AndEngine menu item interface. */
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

public interface IMenuItem extends IEntity, Scene.ITouchArea {

	public int getID();

	public float getWidth();

	public float getHeight();

	public void onSelected();

	public void onUnselected();
}
