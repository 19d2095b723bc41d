/*
 * Drives a running game through Robolectric's main looper. The play helper starts a map by id,
 * idle lets time pass, tap and press send touch and key input, and the other helpers read cars,
 * lights and the score from the engine's scene and the map. The tests follow Munich's cars to a
 * red light and through it once the light is tapped, pause and resume through the menu, end the
 * game with back, and leave Berlin alone until its traffic collapses. The assertions depend on the
 * scene's layout: layer 0 holds the streets and then the lights, and layer 1 holds the cars.
 */
package de.dorvedor.td1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import de.dorvedor.td1.fw.LightsHandler;
import de.dorvedor.td1.fw.maps.AbstractCityMap;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * Set by play; every helper below reads the game that was started last.
	 */
	private GameActivity game;

	/** Starts a map as the map screen's Start does. */
	private void play(String mapId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
		intent.putExtra(TD.KEY_MAPID, mapId);
		game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
	}

	private static void idle(int seconds) {
		// Moves the main looper's clock forward by whole seconds; the tests measure car travel and
		// arrivals in this time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** A tap on the game's view, at a point of the 800x480 map. */
	private void tap(float x, float y) {
		// The game's view is the first child of the content frame. Map points are scaled from
		// 800x480 to its pixel size, so on a 1600x960 view tap(400, 250) lands at (800, 500).
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// A DOWN followed by an UP, as in a real tap; the light switches on the DOWN.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			long now = SystemClock.uptimeMillis();
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
					x * view.getWidth() / 800, y * view.getHeight() / 480, 0));
		}
	}

	private void press(int keyCode) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	private Scene scene() {
		return game.getEngine().getScene();
	}

	/**
	 * Layer 1 is where the map adds cars, and cars that leave the map drop out of it; the
	 * red-light test relies on the list coming back in the order the cars entered.
	 */
	private List<Shape> cars() {
		Layer layer = scene().getLayer(1);
		List<Shape> cars = new ArrayList<Shape>();
		for (int i = 0; i < layer.getEntityCount(); i++) {
			cars.add(layer.getEntity(i));
		}
		return cars;
	}

	/**
	 * One x,y pair per car; comparing two of these strings shows whether any car has moved.
	 */
	private String carPositions() {
		StringBuilder positions = new StringBuilder();
		for (Shape car : cars()) {
			positions.append(car.getX()).append(',').append(car.getY()).append(' ');
		}
		return positions.toString();
	}

	/**
	 * Reads the map's score by reflection on GameActivity's private mCityMap field; if that field
	 * is renamed, this fails with NoSuchFieldException.
	 */
	private int score() throws Exception {
		Field map = GameActivity.class.getDeclaredField("mCityMap");
		map.setAccessible(true);
		return ((AbstractCityMap) map.get(game)).getScore();
	}

	/**
	 * Checks that the game is finishing and has started the end screen with this reason and score,
	 * then opens that screen and checks that it shows the same score.
	 */
	private EndOfGameActivity endScreen(TD.Reason reason, int score) {
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(EndOfGameActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(reason, started.getSerializableExtra(TD.KEY_REASON));
		assertEquals(score, started.getIntExtra(TD.KEY_SCORE, -1));
		assertTrue(game.isFinishing());
		EndOfGameActivity end = Robolectric.buildActivity(EndOfGameActivity.class, started).setup().get();
		assertEquals(String.valueOf(score), MainActivityTest.text(end, R.id.end_score_value));
		return end;
	}

	@Before
	public void setUp() throws Exception {
		MapActivityTest.resetRegistry();
	}

	@Test
	public void carsDriveStopAtRedAndGoOnWhenTheLightIsSwitched() throws Exception {
		// Munich: one street eastwards at y 240, one southwards at x 400; the horizontal one
		// starts with green.
		play("M01");
		// The gap before each car is drawn between 1 and at most 5 seconds, so a street's first
		// car arrives within 5 seconds and the next within 5 more. Eleven seconds therefore give
		// the red southbound street at least two cars.
		idle(11);
		// The southbound cars stop before the red light, each behind the one ahead.
		List<Shape> southbound = new ArrayList<Shape>();
		for (Shape car : cars()) {
			// Southbound cars are 20 wide and 30 long, and eastbound cars are the other way round.
			if (car.getWidth() < car.getHeight()) {
				southbound.add(car);
			}
		}
		assertTrue(southbound.size() >= 2);
		for (int i = 1; i < southbound.size(); i++) {
			Shape ahead = southbound.get(i - 1);
			// Each following car keeps a car length of 30 plus the gap of 10 behind the car ahead;
			// the 0.01 absorbs float rounding.
			assertTrue(southbound.get(i).getY() + 30 + 10 <= ahead.getY() + 0.01);
		}
		Shape waiting = southbound.get(0);
		// The light is a 40-pixel square centred on y 240, so a red light stops a southbound car's
		// front at 240 - 20 = 220.
		assertEquals(220, waiting.getY() + waiting.getHeight(), 0.01);

		// Layer 0 holds Munich's two streets first and then its one light, at index 2.
		LightsHandler light = (LightsHandler) scene().getLayer(0).getEntity(2);
		// The point lies inside the light's square, which spans x 380 to 420 and y 220 to 260.
		tap(400, 250);
		assertTrue(light.isGreen(false));
		assertFalse(light.isGreen(true));
		// Blue at 1 is the colour that shows green for the vertical street.
		assertEquals(1, light.getBlue(), 0);

		idle(1);
		// At 120 pixels a second, the car's top moves from 190 to about 310 in one second, past
		// the light's lower edge at 260.
		assertTrue(waiting.getY() > 260);
		idle(3);
		// On the 480-high map a southbound car leaves once its rear passes 480. The freed car gets
		// there well within three more seconds, which adds one to the score.
		assertFalse(cars().contains(waiting));
		assertTrue(score() > 0);
	}

	@Test
	public void menuPausesAndResumeGoesOn() throws Exception {
		play("M01");
		idle(6);
		// MENU opens the pause menu as a child scene; while it shows, the cars and the score stay
		// as they were.
		press(KeyEvent.KEYCODE_MENU);
		assertTrue(scene().hasChildScene());
		String paused = carPositions();
		int score = score();
		idle(3);
		assertEquals(paused, carPositions());
		assertEquals(score, score());

		// The Resume item lies over Munich's light, which the tap must not switch.
		LightsHandler light = (LightsHandler) scene().getLayer(0).getEntity(2);
		tap(400, 240);
		assertFalse(scene().hasChildScene());
		// The light still gives green to the horizontal street, so the tap reached only the menu.
		assertTrue(light.isGreen(true));
		idle(1);
		assertNotEquals(paused, carPositions());

		// MENU toggles, so a second press closes the menu again.
		press(KeyEvent.KEYCODE_MENU);
		assertTrue(scene().hasChildScene());
		press(KeyEvent.KEYCODE_MENU);
		assertFalse(scene().hasChildScene());
	}

	@Test
	public void backEndsTheGame() throws Exception {
		play("M01");
		// The score is read just before BACK, and the end screen must carry exactly that value.
		idle(12);
		int score = score();
		press(KeyEvent.KEYCODE_BACK);
		EndOfGameActivity end = endScreen(TD.Reason.USER_ABORT, score);
		assertEquals("Game aborted", MainActivityTest.text(end, R.id.end_text_cause));
	}

	@Test
	public void leftAloneTheTrafficCollapses() throws Exception {
		// Berlin: its two vertical streets have red and back up.
		play("M02");
		// Each red vertical street holds six stopped cars, with fronts at 220, 180, 140, 100, 60
		// and 20 from its start. The sixth leaves no 10-pixel gap at the start, so new arrivals
		// queue, and the fourth waiting car ends the game. Up to 12 steps of 10 seconds allow for
		// this; the loop stops as soon as the game is finishing.
		for (int i = 0; i < 12 && !game.isFinishing(); i++) {
			idle(10);
		}
		EndOfGameActivity end = endScreen(TD.Reason.TRAFFIC_COLLAPSED, score());
		assertEquals("Berlin : Game Over", MainActivityTest.text(end, R.id.end_text_titel));
		assertEquals("Traffic collapsed", MainActivityTest.text(end, R.id.end_text_cause));
		// Once the game has ended the map ignores further updates, so ten more seconds must not
		// start a second end screen.
		idle(10);
		assertNull(shadowOf(game).getNextStartedActivity());
	}
}
