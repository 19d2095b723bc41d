/*
 * Stand-in for AndEngine's scene (stubs/, see README): its layers of entities, its touch areas
 * and its child scene. A touch goes to a child scene set with modal touch, else to the first
 * registered touch area that contains it.
 */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {

	private final Layer[] mLayers;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();

	protected Scene mParentScene;
	private Scene mChildScene;
	private boolean mChildSceneModalTouch;

	public Scene(final int pLayerCount) {
		mLayers = new Layer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			mLayers[i] = new Layer();
		}
	}

	public Layer getLayer(final int pLayerIndex) {
		return mLayers[pLayerIndex];
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	/** Nothing is drawn, so only modal touch matters here. */
	public void setChildScene(final Scene pChildScene, final boolean pModalDraw,
			final boolean pModalUpdate, final boolean pModalTouch) {
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
		mChildSceneModalTouch = pModalTouch;
	}

	public boolean hasChildScene() {
		return mChildScene != null;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	/** Nothing is drawn: the stand-in has no background. */
	public void setBackgroundEnabled(final boolean pEnabled) {
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && mChildSceneModalTouch) {
			return mChildScene.onSceneTouchEvent(pSceneTouchEvent);
		}
		for (final ITouchArea touchArea : mTouchAreas) {
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				return touchArea.onAreaTouched(pSceneTouchEvent);
			}
		}
		return false;
	}

	public interface ITouchArea {

		boolean contains(float pX, float pY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent);
	}
}
