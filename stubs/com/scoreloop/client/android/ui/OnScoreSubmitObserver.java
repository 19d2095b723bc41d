/*
 * Stand-in for the Scoreloop client's score observer (stubs/, see README).
 */
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {

	void onScoreSubmit(int status, Exception error);
}
