/*
 * Stand-in for AndEngine's engine (stubs/, see README). Nothing is drawn: the engine ticks on the
 * main thread, calls its update handlers, then its scene's, with the seconds really elapsed, and
 * hands the content view's touches to the scene in camera coordinates.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements Runnable, View.OnTouchListener {

	/**
	 * With no rate given, this stub still ticks at a fixed 60 per second, while AndEngine's plain
	 * engine updates as fast as it can and only LimitedFPSEngine caps the rate.
	 */
	private static final int DEFAULT_FRAMES_PER_SECOND = 60;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	/**
	 * Ticks are posted to the main looper here, unlike AndEngine, which runs its updates on a
	 * separate update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final long mFrameMillis;

	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(final EngineOptions pEngineOptions) {
		this(pEngineOptions, DEFAULT_FRAMES_PER_SECOND);
	}

	Engine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		mEngineOptions = pEngineOptions;
		mFrameMillis = 1000 / pFramesPerSecond;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(this, mFrameMillis);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(this);
	}

	@Override
	public void run() {
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - mLastTick) / 1000f;
		mLastTick = now;
		for (int i = 0; i < mUpdateHandlers.size() && mRunning; i++) {
			mUpdateHandlers.get(i).onUpdate(secondsElapsed);
		}
		if (mRunning && mScene != null) {
			mScene.onUpdate(secondsElapsed);
		}
		if (mRunning) {
			mHandler.postDelayed(this, mFrameMillis);
		}
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		if (mScene == null) {
			return false;
		}
		final Camera camera = mEngineOptions.getCamera();
		return mScene.onSceneTouchEvent(new TouchEvent(pEvent.getAction(),
				pEvent.getX() * camera.getWidth() / pView.getWidth(),
				pEvent.getY() * camera.getHeight() / pView.getHeight()));
	}
}
