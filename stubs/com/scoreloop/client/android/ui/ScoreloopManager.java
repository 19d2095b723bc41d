/*
 * Stand-in for the Scoreloop client's manager (stubs/, see README). There is no Scoreloop server
 * here, so each submitted score is kept on the device under its mode, and the observer is told
 * that it was stored locally.
 */
package com.scoreloop.client.android.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ScoreloopManager {

	/** The status Scoreloop reports for a score that was kept on the device. */
	private static final int STATUS_STORED_LOCALLY = 2;

	private final SharedPreferences mScores;
	private OnScoreSubmitObserver mObserver;

	ScoreloopManager(Context context) {
		mScores = context.getSharedPreferences("scoreloop", Context.MODE_PRIVATE);
	}

	public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
		mObserver = observer;
	}

	public void onGamePlayEnded(Double score, Integer mode) {
		String key = String.valueOf(mode);
		String kept = mScores.getString(key, null);
		mScores.edit().putString(key, kept == null ? String.valueOf(score) : kept + "," + score).commit();

		final OnScoreSubmitObserver observer = mObserver;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				observer.onScoreSubmit(STATUS_STORED_LOCALLY, null);
			}
		});
	}

	/** The kept scores of each mode, best first, by mode. */
	Map<Integer, List<Double>> getScores() {
		Map<Integer, List<Double>> scores = new TreeMap<Integer, List<Double>>();
		for (Map.Entry<String, ?> entry : mScores.getAll().entrySet()) {
			List<Double> list = new ArrayList<Double>();
			for (String score : entry.getValue().toString().split(",")) {
				list.add(Double.valueOf(score));
			}
			Collections.sort(list, Collections.reverseOrder());
			scores.put(Integer.valueOf(entry.getKey()), list);
		}
		return scores;
	}
}
