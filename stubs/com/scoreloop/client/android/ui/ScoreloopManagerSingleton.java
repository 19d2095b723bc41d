/*
 * Stand-in for the Scoreloop client's entry point (stubs/, see README): holds the one manager.
 */
package com.scoreloop.client.android.ui;

import android.content.Context;

public final class ScoreloopManagerSingleton {

	private static ScoreloopManager sManager;

	private ScoreloopManagerSingleton() {
	}

	/** There is no Scoreloop server here, so the game secret is not used. */
	public static void init(Context context, String gameSecret) {
		sManager = new ScoreloopManager(context);
	}

	public static ScoreloopManager get() {
		return sManager;
	}

	public static void destroy() {
		sManager = null;
	}
}
