/*
 * Stand-in for the Scoreloop client's leaderboard screen (stubs/, see README): lists the scores
 * kept on the device for each mode, best first.
 */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class LeaderboardsScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StringBuilder text = new StringBuilder("Highscores\n");
		Map<Integer, List<Double>> scores = ScoreloopManagerSingleton.get().getScores();
		if (scores.isEmpty()) {
			text.append("\nNo scores yet.");
		}
		for (Map.Entry<Integer, List<Double>> mode : scores.entrySet()) {
			text.append("\nMode ").append(mode.getKey()).append(':');
			for (Double score : mode.getValue()) {
				text.append(' ').append(score.longValue());
			}
		}

		TextView view = new TextView(this);
		view.setTextSize(20);
		view.setText(text);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(view);
		setContentView(scroll);
	}
}
