/*
 * Stand-in for AndEngine's menu item (stubs/, see README).
 */
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {

	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);

	boolean contains(float pX, float pY);
}
