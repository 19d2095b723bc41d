/*
 * Runs one round of the city traffic game on AndEngine. onCreate stores the map id from the
 * intent. onLoadEngine sets up an 800x480 landscape camera capped at 50 frames per second.
 * onLoadResources loads the pause button texture and builds the city map that matches the id, and
 * onLoadScene assembles the main scene and the pause menu. The city map is registered as update
 * handler and its lights handlers as touch areas, so play advances through the map object. The
 * back key ends the round through callEndOfGameActivity with the current score, and the menu key
 * attaches or removes the pause overlay.
 */
package de.dorvedor.td1;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import de.dorvedor.td1.fw.LightsHandler;
import de.dorvedor.td1.fw.maps.AbstractCityMap;
import de.dorvedor.td1.fw.maps.CM_Map1;
import de.dorvedor.td1.fw.maps.CM_Map10;
import de.dorvedor.td1.fw.maps.CM_Map11;
import de.dorvedor.td1.fw.maps.CM_Map12;
import de.dorvedor.td1.fw.maps.CM_Map13;
import de.dorvedor.td1.fw.maps.CM_Map14;
import de.dorvedor.td1.fw.maps.CM_Map15;
import de.dorvedor.td1.fw.maps.CM_Map16;
import de.dorvedor.td1.fw.maps.CM_Map17;
import de.dorvedor.td1.fw.maps.CM_Map18;
import de.dorvedor.td1.fw.maps.CM_Map19;
import de.dorvedor.td1.fw.maps.CM_Map2;
import de.dorvedor.td1.fw.maps.CM_Map20;
import de.dorvedor.td1.fw.maps.CM_Map3;
import de.dorvedor.td1.fw.maps.CM_Map4;
import de.dorvedor.td1.fw.maps.CM_Map5;
import de.dorvedor.td1.fw.maps.CM_Map6;
import de.dorvedor.td1.fw.maps.CM_Map7;
import de.dorvedor.td1.fw.maps.CM_Map8;
import de.dorvedor.td1.fw.maps.CM_Map9;
import de.dorvedor.td1.fw.maps.MapDescriptorRegistry;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {

	/**
	 * Fixed virtual resolution; the camera, the resolution policy and every city map are built
	 * with these values.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	// --- Grafiken
	private Texture mPauseTexture;
	private TextureRegion mPauseTextureRegion;

	// --- Allgemeines
	private Camera mCamera;
	/**
	 * Set in onCreate, which runs before the engine callbacks that read it.
	 */
	private String mMapID;
	private AbstractCityMap mCityMap;
	private Scene mMainScene;

	/**
	 * Overlay built in createPauseScene and attached as a child of mMainScene while paused.
	 */
	private MenuScene mPauseScene;

	/* ------------------------------------- Lifecycle ----------------------------------------*/

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		mMapID = this.getIntent().getExtras().getString(TD.KEY_MAPID);

	}

	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// The true flag requests fullscreen; RatioResolutionPolicy scales the view while keeping
		// the 800:480 ratio, sound is enabled, and the trailing 50 caps the engine at 50 updates
		// per second.
		final LimitedFPSEngine engine = new LimitedFPSEngine(
				new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
						new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
						this.mCamera).setNeedsSound(true), 50);

		return engine;
	}

	@Override
	public void onLoadResources() {
		// --- Grafiken
		this.mPauseTexture = new Texture(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The button image is placed at the top-left corner of the 512x256 texture, which must be
		// large enough to hold it.
		this.mPauseTextureRegion = TextureRegionFactory.createFromAsset(
				this.mPauseTexture, this, "gfx/resume_game_button.png", 0, 0);

		// The texture has to be loaded through the engine's texture manager before its region can
		// be drawn. The map class is then picked by exact match of the descriptor id, M01 to M20,
		// and any other id calls finish().
		this.mEngine.getTextureManager().loadTexture(this.mPauseTexture);

		/* Lade die zur Activity passende Karte */
		MapDescriptorRegistry.MapDescriptor descriptor = MapDescriptorRegistry.initInstance(this)
				.findDescriptor(mMapID);

		/* Passe anhand der Map ID den MapProvider an. */
		if (descriptor.getId().equals("M01"))
			this.mCityMap = new CM_Map1(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M02"))
			this.mCityMap = new CM_Map2(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M03"))
			this.mCityMap = new CM_Map3(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M04"))
			this.mCityMap = new CM_Map4(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M05"))
			this.mCityMap = new CM_Map5(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M06"))
			this.mCityMap = new CM_Map6(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M07"))
			this.mCityMap = new CM_Map7(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M08"))
			this.mCityMap = new CM_Map8(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M09"))
			this.mCityMap = new CM_Map9(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M10"))
			this.mCityMap = new CM_Map10(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M11"))
			this.mCityMap = new CM_Map11(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M12"))
			this.mCityMap = new CM_Map12(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M13"))
			this.mCityMap = new CM_Map13(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M14"))
			this.mCityMap = new CM_Map14(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M15"))
			this.mCityMap = new CM_Map15(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M16"))
			this.mCityMap = new CM_Map16(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M17"))
			this.mCityMap = new CM_Map17(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M18"))
			this.mCityMap = new CM_Map18(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M19"))
			this.mCityMap = new CM_Map19(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else if (descriptor.getId().equals("M20"))
			this.mCityMap = new CM_Map20(this, CAMERA_WIDTH, CAMERA_HEIGHT);
		else
			finish();

		/* Initialisiere die Karte */
		this.mCityMap.initialize(descriptor);
	}

	/**
	 * AndEngine calls this after onLoadResources, so mCityMap and mPauseTextureRegion are already
	 * set here.
	 */
	@Override
	public Scene onLoadScene() {
		/* Gebe die FPS aus */
		this.mEngine.registerUpdateHandler(new FPSLogger());

		/* Erstelle die Pausenszene */
		this.createPauseScene();

		/* Erstelle die Hauptszene */
		this.mMainScene = new Scene(2);

		/* Fuege die CityMap der Szene hinzu */
		this.mCityMap.addToScene(this.mMainScene);

		/* Registriere die Touchbereiche des CityMaps */
		for (LightsHandler lightsHandler : this.mCityMap.getLightsHandlers())
			this.mMainScene.registerTouchArea(lightsHandler);

		/* Registriere den UpdateHandler */
		this.mMainScene.registerUpdateHandler(this.mCityMap);

		// The scene has two layers; the city map adds its entities to it, each lights handler
		// receives touches, and the map itself is updated on every engine tick.
		return this.mMainScene;
	}

	/**
	 * Nothing remains to do once loading ends.
	 */
	@Override
	public void onLoadComplete() {

	}

	/* ---------------------------------- Complex Methods ------------------------------------ */

	/*
	 * Zurueck beendet das Spiel, Menue schaltet die Pause um
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Leaving with back counts as USER_ABORT and passes the score reached so far; returning
		// true stops the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.callEndOfGameActivity(this.mMapID, this.mCityMap.getScore(), TD.Reason.USER_ABORT);

			return true;

		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// A second menu press while paused removes the overlay via back(). Otherwise the
			// overlay is attached with the flags false, true, true, so the game stays drawn
			// beneath it while its updates and touches are blocked.
			if (this.mMainScene.hasChildScene()) {
				/* Remove the menu and reset it. */
				this.mPauseScene.back();
			} else {
				/* Attach the menu. */
				this.mMainScene
						.setChildScene(this.mPauseScene, false, true, true);
			}

			return true;
		} else {
			// All other keys keep the default behaviour.
			return super.onKeyDown(keyCode, event);
		}
	}

	/*
	 * Aufruf der EndOfGameActivity
	 */
	public void callEndOfGameActivity(final String pMapID, int pLevelScore, TD.Reason pReason) {
		// The three extras are exactly the ones EndOfGameActivity.init reads: map id, score and
		// reason.
		final Intent endIntent = new Intent(this, EndOfGameActivity.class);

		/* Uebergabe der benoetigten Argumente */
		endIntent.putExtra(TD.KEY_MAPID, pMapID);
		endIntent.putExtra(TD.KEY_SCORE, pLevelScore);
		endIntent.putExtra(TD.KEY_REASON, pReason);

		// The next activity is started first, then the engine's shared buffer objects are cleared
		// and this activity is finished, so this round's buffers are not kept for the next game.
		this.startActivity(endIntent);

		/* Leere den BufferObjectManager */
		BufferObjectManager.getActiveInstance().clear();

		/* Schliesse die aktuelle Activity */
		this.finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/*
	 * Erzeuge die Pause-Scene.
	 */
	private void createPauseScene() {
		// Built before the main scene in onLoadScene; the menu uses the game camera to place its
		// items.
		this.mPauseScene = new MenuScene(this.mCamera);

		// Id 0 is the menu's only item, so the click listener needs no id check.
		final SpriteMenuItem resumeMenuItem = new SpriteMenuItem(0,
				this.mPauseTextureRegion);
		// Standard alpha blending, so the transparent pixels of the button image let the game show
		// through.
		resumeMenuItem
				.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mPauseScene.addMenuItem(resumeMenuItem);

		this.mPauseScene
				.setOnMenuItemClickListener(new MenuScene.IOnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClicked(
							final MenuScene pMenuScene,
							final IMenuItem pMenuItem,
							final float pMenuItemLocalX,
							final float pMenuItemLocalY) {
						// Any click on the menu resumes play by detaching the overlay, just like a
						// second menu key press.
						GameActivity.this.mPauseScene.back();
						return true;
					}
				});

		// With the background disabled, the paused game stays visible behind the button.
		this.mPauseScene.setBackgroundEnabled(false);

		this.mPauseScene.setMenuAnimator(new IMenuAnimator() {
			@Override
			public void prepareAnimations(
					final ArrayList<IMenuItem> pMenuItems,
					final float pCameraWidth, final float pCameraHeight) {
				for (final IMenuItem menuItem : pMenuItems) {
					// Centres each item on the camera; a 200x100 item on 800x480 lands at (300,
					// 190).
					menuItem.setPosition(
							(pCameraWidth - menuItem.getWidth()) / 2,
							(pCameraHeight - menuItem.getHeight()) / 2);
				}
			}

			// No animations are built, so the items simply appear at their prepared positions.
			@Override
			public void buildAnimations(final ArrayList<IMenuItem> pMenuItems,
					final float pCameraWidth, final float pCameraHeight) {

			}
		});

		// Must run after the item and the animator are set, since it lays out the current items
		// through that animator.
		this.mPauseScene.buildAnimations();
	}

}
