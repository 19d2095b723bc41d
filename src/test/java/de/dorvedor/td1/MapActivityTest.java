/*
 * Robolectric tests of the map screen, reached through the main screen's New Game button: a test
 * picks a gallery position, idles the main looper, then checks the title, the footer and the start
 * button's background for that map. Scores are put in by finishing a game through
 * EndOfGameActivityTest before the screen is opened. setUp clears the registry singleton so that
 * no test sees descriptors left over from an earlier test.
 */
package de.dorvedor.td1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;

import de.dorvedor.td1.fw.maps.MapDescriptorRegistry;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

	/** The registry lives as long as the process; a new test starts as a new process. */
	public static void resetRegistry() throws Exception {
		// The field is read by reflection because it is not reachable from this package;
		// setAccessible is needed before it can be written.
		Field instance = MapDescriptorRegistry.class.getDeclaredField("INSTANCE");
		instance.setAccessible(true);
		// The first null is the target object, which a static field ignores; the second null is
		// the value written.
		instance.set(null, null);
	}

	/** Opens the map screen from the main screen's New Game. */
	static MapActivity openMaps() throws Exception {
		return MainActivityTest.open(MainActivityTest.launch(), R.id.main_button_newgame, MapActivity.class);
	}

	static void select(MapActivity maps, int position) {
		((Gallery) maps.findViewById(R.id.map_gallery)).setSelection(position);
		// Idling the main looper runs the gallery's pending selection callback, so the title and
		// footer are updated before the caller asserts on them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int startButtonLook(MapActivity maps) {
		// The background's resource id tells which look the button has, so tests can compare it
		// with R.drawable.button_start or R.drawable.button_locked.
		return shadowOf(maps.findViewById(R.id.map_button_start).getBackground()).getCreatedFromResId();
	}

	@Before
	public void setUp() throws Exception {
		resetRegistry();
	}

	@Test
	public void newGameShowsTheMapsAndTheirStates() throws Exception {
		// A score of 150 on M02 is recorded first, so Berlin's footer shows it as both the last
		// score and the high score, with a Bronze Award.
		EndOfGameActivityTest.end("M02", 150, TD.Reason.USER_ABORT);
		MapActivity maps = openMaps();
		assertEquals(18, ((Gallery) maps.findViewById(R.id.map_gallery)).getAdapter().getCount());

		select(maps, 0);
		assertEquals("Munich", MainActivityTest.text(maps, R.id.map_text_titel));
		assertEquals("Click 'Start' to play this map", MainActivityTest.text(maps, R.id.map_text_footer));
		assertEquals(R.drawable.button_start, startButtonLook(maps));

		select(maps, 1);
		assertEquals("Berlin", MainActivityTest.text(maps, R.id.map_text_titel));
		assertEquals("Last Score: 150 - High Score: 150 (Bronze Award)",
				MainActivityTest.text(maps, R.id.map_text_footer));

		select(maps, 3);
		assertEquals("London", MainActivityTest.text(maps, R.id.map_text_titel));
		assertEquals("Win a 'Silver Award' in 'Paris' to unlock this map.",
				MainActivityTest.text(maps, R.id.map_text_footer));
		// A map whose unlock rule is not met gets the locked drawable on its start button.
		assertEquals(R.drawable.button_locked, startButtonLook(maps));

		select(maps, 5);
		// Only one Bronze Award (Berlin) exists at this point, so the count rule of three is not
		// met and the map stays locked.
		assertEquals("Win 3 'Bronze Awards' to unlock this map.",
				MainActivityTest.text(maps, R.id.map_text_footer));

		maps.findViewById(R.id.map_button_exit).performClick();
		assertTrue(maps.isFinishing());
	}

	@Test
	public void startPlaysAFreeMapOnly() throws Exception {
		MapActivity maps = openMaps();
		select(maps, 2);
		maps.findViewById(R.id.map_button_start).performClick();
		// Paris is still locked in a fresh state, so pressing start opens no activity.
		assertNull(shadowOf(maps).getNextStartedActivity());

		select(maps, 1);
		maps.findViewById(R.id.map_button_start).performClick();
		Intent started = shadowOf(maps).getNextStartedActivity();
		// Berlin needs no award, so start opens GameActivity, passes the map id under TD.KEY_MAPID
		// and finishes the map screen.
		assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("M02", started.getStringExtra(TD.KEY_MAPID));
		assertTrue(maps.isFinishing());
	}

	@Test
	public void anAwardUnlocksTheMapsWhoseRuleItMeets() throws Exception {
		MapActivity maps = openMaps();
		select(maps, 2);
		assertEquals("Win a 'Bronze Award' in 'Berlin' to unlock this map.",
				MainActivityTest.text(maps, R.id.map_text_footer));

		// 101 is the lowest score that gives a Bronze Award on Munich (see the registry test), and
		// this test expects it to do the same on Berlin; the screen is then opened anew before the
		// new states are checked.
		EndOfGameActivityTest.end("M02", 101, TD.Reason.USER_ABORT);
		maps = openMaps();
		select(maps, 2);
		assertEquals("Paris", MainActivityTest.text(maps, R.id.map_text_titel));
		assertEquals("Click 'Start' to play this map", MainActivityTest.text(maps, R.id.map_text_footer));
		assertEquals(R.drawable.button_start, startButtonLook(maps));
		select(maps, 3);
		// London's rule asks for a Silver Award in Paris, so a Bronze in Berlin leaves it locked.
		assertEquals(R.drawable.button_locked, startButtonLook(maps));
	}
}
