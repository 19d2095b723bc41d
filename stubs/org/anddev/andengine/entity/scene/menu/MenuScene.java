/*
 * Stand-in for AndEngine's menu scene (stubs/, see README): its items are placed by its menu
 * animator, and a tap on an item goes to its click listener.
 */
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {

	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuAnimator mMenuAnimator;

	public MenuScene(final Camera pCamera) {
		super(1);
		mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pListener) {
		mOnMenuItemClickListener = pListener;
	}

	public void setMenuAnimator(final IMenuAnimator pMenuAnimator) {
		mMenuAnimator = pMenuAnimator;
	}

	public void buildAnimations() {
		mMenuAnimator.prepareAnimations(mMenuItems, mCamera.getWidth(), mCamera.getHeight());
		mMenuAnimator.buildAnimations(mMenuItems, mCamera.getWidth(), mCamera.getHeight());
	}

	/** Removes this menu from the scene that shows it. */
	public void back() {
		mParentScene.clearChildScene();
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		// Only the lift of a touch counts here, and no item is selected on the press, unlike
		// AndEngine, which selects it on ACTION_DOWN; the listener is also called with no null
		// check, where AndEngine skips an unset listener.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			final float x = pSceneTouchEvent.getX();
			final float y = pSceneTouchEvent.getY();
			for (final IMenuItem menuItem : mMenuItems) {
				if (menuItem.contains(x, y)) {
					return mOnMenuItemClickListener.onMenuItemClicked(this, menuItem,
							x - menuItem.getX(), y - menuItem.getY());
				}
			}
		}
		return false;
	}

	public interface IOnMenuItemClickListener {

		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
				float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
