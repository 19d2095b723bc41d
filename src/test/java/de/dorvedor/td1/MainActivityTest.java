/*
 * Checks the start screen and the screens its buttons open. The launch helper starts whatever
 * activity the manifest names as launcher. The open helper clicks a button, checks which screen it
 * started and builds that screen. These helpers and text are also used by the other test classes.
 * The tests cover the title and the four buttons, exit, the how-to-play page, and the leaderboard
 * filling up after two end screens.
 */
package de.dorvedor.td1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the app the way Android does: its application, then the manifest's launcher. */
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launcher is read from the manifest rather than named in the test, so the first test
		// also proves that the manifest points at MainActivity.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** Clicks a button and shows the screen that it starts. */
	static <T extends Activity> T open(Activity from, int buttonId, Class<T> screen) {
		from.findViewById(buttonId).performClick();
		// Takes the started intent from Robolectric's record and fails if it belongs to another
		// screen.
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	static String text(Activity activity, int id) {
		// Fails with ClassCastException if the view with this id is not a TextView.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Before
	public void setUp() throws Exception {
		MapActivityTest.resetRegistry();
	}

	@Test
	public void startShowsTitleAndFourButtons() throws Exception {
		Activity main = launch();

		assertTrue(RuntimeEnvironment.getApplication() instanceof TDApplication);
		assertTrue(ScoreloopManagerSingleton.get() != null);
		assertTrue(main instanceof MainActivity);
		StringBuilder shown = new StringBuilder(text(main, R.id.main_title));
		// Each of the four buttons must be visible and carry an animation. Their labels are joined
		// after the title with " | ", so one comparison checks them all.
		for (int id : new int[] { R.id.main_button_newgame, R.id.main_button_highscores,
				R.id.main_button_info, R.id.main_button_exit }) {
			View button = main.findViewById(id);
			assertTrue(button.isShown());
			assertTrue(button.getAnimation() != null);
			shown.append(" | ").append(text(main, id));
		}
		// The joined texts go to the test output before the comparison, so a mismatch can also be
		// read there.
		System.out.println("Main screen: " + shown);
		assertEquals("Traffic Lights | New Game | Highscores | Info | Exit", shown.toString());
		assertEquals(View.GONE, main.findViewById(R.id.main_adView).getVisibility());
	}

	@Test
	public void exitClosesTheApp() throws Exception {
		Activity main = launch();
		main.findViewById(R.id.main_button_exit).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void infoShowsHowToPlay() throws Exception {
		Activity info = open(launch(), R.id.main_button_info, InfoActivity.class);
		WebView web = info.findViewById(R.id.info_web);
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals("file:///android_asset/info.html", url);
		// Reads the page straight from the assets; InputStream.readAllBytes needs Java 9 or later
		// on the test JVM.
		String page = new String(info.getAssets().open("info.html").readAllBytes(), "UTF-8");
		assertTrue(page.contains("Tap a crossing to switch its light."));
	}

	@Test
	public void highscoresListTheKeptScores() throws Exception {
		Activity board = open(launch(), R.id.main_button_highscores, LeaderboardsScreenActivity.class);
		assertTrue(shownText(board).contains("No scores yet."));

		// Two end screens for M01, the lower score first; the leaderboard must list them highest
		// first.
		EndOfGameActivityTest.end("M01", 120, TD.Reason.USER_ABORT);
		EndOfGameActivityTest.end("M01", 350, TD.Reason.USER_ABORT);
		// A fresh launch, so the board is built after the scores exist.
		board = open(launch(), R.id.main_button_highscores, LeaderboardsScreenActivity.class);
		assertTrue(shownText(board).contains("Mode 0: 350 120"));
	}

	private static String shownText(Activity activity) {
		// The board's text sits in the first child of the content view's first child, which is a
		// container, and is read as one TextView.
		ViewGroup content = activity.findViewById(android.R.id.content);
		ViewGroup scroll = (ViewGroup) content.getChildAt(0);
		return ((TextView) scroll.getChildAt(0)).getText().toString();
	}
}
