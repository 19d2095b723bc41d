/*
 * Initializes the Scoreloop manager singleton with the game's key when the application starts, and
 * destroys it when the application terminates.
 */
package de.dorvedor.td1;

import android.app.Application;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class TDApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		ScoreloopManagerSingleton.init(this, "YOUR_SCORELOOP_GAME_SECRET");
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		ScoreloopManagerSingleton.destroy();
	}
}
