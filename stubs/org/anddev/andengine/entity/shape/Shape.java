/*
 * Stand-in for AndEngine's shape (stubs/, see README): nothing is drawn, a shape keeps its
 * position, size and the blue of its colour (which tells a light's state), and can be a touch
 * area.
 */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape implements Scene.ITouchArea {

	private float mX;
	private float mY;
	private final float mWidth;
	private final float mHeight;
	private float mBlue = 1;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getBlue() {
		return mBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mBlue = pBlue;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent) {
		return false;
	}
}
