/*
 * Checks the end-of-game screen as the game opens it. The end helper builds the screen from the
 * map id, score and reason extras. MainActivityTest also uses it to record scores before it reads
 * the leaderboard. One test runs three scores for the same map through the screen and checks the
 * cause text, the kept high score, the award drawables and the footer. The other test checks that
 * restart replays the map and that exit closes the screen.
 */
package de.dorvedor.td1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric runs these tests on the JVM against a simulated Android framework.
 */
@RunWith(RobolectricTestRunner.class)
public class EndOfGameActivityTest {

	/** Shows the end screen as GameActivity.callEndOfGameActivity starts it. */
	static EndOfGameActivity end(String mapId, int score, TD.Reason reason) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EndOfGameActivity.class);
		intent.putExtra(TD.KEY_MAPID, mapId);
		intent.putExtra(TD.KEY_SCORE, score);
		intent.putExtra(TD.KEY_REASON, reason);
		EndOfGameActivity end = Robolectric.buildActivity(EndOfGameActivity.class, intent).setup().get();
		// Runs the tasks queued on the main looper during setup, so callers read the screen's
		// final texts.
		shadowOf(Looper.getMainLooper()).idle();
		return end;
	}

	@Before
	public void setUp() throws Exception {
		MapActivityTest.resetRegistry();
	}

	@Test
	public void endScreenShowsStoresAndSubmitsTheScore() throws Exception {
		// The first score for M01 must become its high score: both values read 350, the footer
		// announces a new high score, and the silver award shows on both sides.
		EndOfGameActivity end = end("M01", 350, TD.Reason.TRAFFIC_COLLAPSED);

		assertEquals("Munich : Game Over", MainActivityTest.text(end, R.id.end_text_titel));
		assertEquals("Traffic collapsed", MainActivityTest.text(end, R.id.end_text_cause));
		assertEquals("Score:", MainActivityTest.text(end, R.id.end_score_label));
		assertEquals("350", MainActivityTest.text(end, R.id.end_score_value));
		assertEquals("High Score:", MainActivityTest.text(end, R.id.end_highscore_label));
		assertEquals("350", MainActivityTest.text(end, R.id.end_highscore_value));
		assertEquals(R.drawable.award_silver,
				shadowOf(end.findViewById(R.id.end_award_left).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.award_silver,
				shadowOf(end.findViewById(R.id.end_award_right).getBackground()).getCreatedFromResId());
		assertEquals("New High Score", MainActivityTest.text(end, R.id.end_text_footer));
		assertEquals("Your score has been stored locally.", MainActivityTest.text(end, R.id.end_text_footer2));

		// A lower score keeps the high score and names the award it wins.
		end = end("M01", 120, TD.Reason.USER_ABORT);
		// The cause line follows the reason extra: USER_ABORT reads as an abort, and
		// TRAFFIC_COLLAPSED above reads as a collapse.
		assertEquals("Game aborted", MainActivityTest.text(end, R.id.end_text_cause));
		assertEquals("350", MainActivityTest.text(end, R.id.end_highscore_value));
		assertEquals("You win the 'Bronze Award'", MainActivityTest.text(end, R.id.end_text_footer));

		// The scores are still there after the app restarts.
		MapActivityTest.resetRegistry();
		// Of the three scores tried, 350 shows silver, 120 shows bronze, and 50 shows the scrap
		// award with a retry message.
		end = end("M01", 50, TD.Reason.USER_ABORT);
		assertEquals("350", MainActivityTest.text(end, R.id.end_highscore_value));
		assertEquals(R.drawable.award_scrap,
				shadowOf(end.findViewById(R.id.end_award_left).getBackground()).getCreatedFromResId());
		assertEquals("Try it again.", MainActivityTest.text(end, R.id.end_text_footer));
	}

	@Test
	public void restartPlaysTheSameMapAgainAndExitCloses() {
		// Restart must start GameActivity with the same map id, M02, and finish the end screen.
		EndOfGameActivity end = end("M02", 10, TD.Reason.USER_ABORT);
		end.findViewById(R.id.end_button_restart).performClick();
		Intent started = shadowOf(end).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("M02", started.getStringExtra(TD.KEY_MAPID));
		assertTrue(end.isFinishing());

		// The first screen is already finishing after restart, so exit is checked on a fresh one.
		end = end("M02", 10, TD.Reason.USER_ABORT);
		end.findViewById(R.id.end_button_exit).performClick();
		assertTrue(end.isFinishing());
	}
}
