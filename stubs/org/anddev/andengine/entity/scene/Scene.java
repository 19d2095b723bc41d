/*
 * Stand-in for AndEngine's scene (stubs/, see README): its layers of entities, its touch areas,
 * its update handlers and its child scene. A touch goes to a child scene set with modal touch,
 * else to the first registered touch area that contains it; a child scene set with modal update
 * holds the scene's update handlers still.
 */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {

	private final Layer[] mLayers;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	protected Scene mParentScene;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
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

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	/** Nothing is drawn, so modal draw is not kept. */
	public void setChildScene(final Scene pChildScene, final boolean pModalDraw,
			final boolean pModalUpdate, final boolean pModalTouch) {
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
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

	public void onUpdate(final float pSecondsElapsed) {
		if (mChildScene != null && mChildSceneModalUpdate) {
			return;
		}
		for (int i = 0; i < mUpdateHandlers.size(); i++) {
			mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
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
