/*
 * Shows the start menu. onCreate sizes and places a title banner at the top and four buttons
 * stacked in the two bottom corners, gives each one a slide animation and loads an ad view. Clicks
 * open the map selection, the Scoreloop leaderboards or the info screen, or close the activity.
 */
package de.dorvedor.td1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

public class MainActivity extends Activity implements View.OnClickListener {

	/* Activity Lifecycle */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		/* Baue den Titel in der ersten Zeile zusammen */
		final View titel = findViewById(R.id.main_title);
		// Groesse des Banners ermitteln
		Point size = TD.calculateSize(this, 800, 85);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				size.x, size.y);
		// The banner sits flush at the top-left, sized from an 800x85 request.
		params.leftMargin = 0;
		params.topMargin = 0;
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		titel.setLayoutParams(params);
		TD.attachSlideAnimation(titel, 200);

		/* Baue den 'Highscores'-Button zusammen */
		Button button = findViewById(R.id.main_button_highscores);
		// Groesse des Buttons ermitteln
		size = TD.calculateSize(this, 325, 140);
		// One twentieth of the button width, used as a negative margin so each button overhangs
		// its screen edge; it is reused because every button requests 325x140.
		int delta = (int) (size.x / 20f);
		params = new RelativeLayout.LayoutParams(size.x, size.y);
		params.leftMargin = -delta;
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		button.setLayoutParams(params);
		button.setOnClickListener(this);
		// The bottom buttons get 600 as second argument, the ones stacked above them 400, and the
		// title 200.
		TD.attachSlideAnimation(button, 600);

		/* Baue den 'Neu'-Button zusammen */
		button = findViewById(R.id.main_button_newgame);
		// Groesse des Buttons ermitteln
		size = TD.calculateSize(this, 325, 140);
		params = new RelativeLayout.LayoutParams(size.x, size.y);
		params.leftMargin = -delta;
		// New game stacks directly above highscores on the left, and info above exit on the right.
		params.addRule(RelativeLayout.ABOVE, R.id.main_button_highscores);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		button.setLayoutParams(params);
		button.setOnClickListener(this);
		TD.attachSlideAnimation(button, 400);

		/* Baue den Exit-Button zusammen */
		button = findViewById(R.id.main_button_exit);
		// Groesse des Buttons ermitteln
		size = TD.calculateSize(this, 325, 140);
		params = new RelativeLayout.LayoutParams(size.x, size.y);
		params.rightMargin = -delta;
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		button.setLayoutParams(params);
		button.setOnClickListener(this);
		TD.attachSlideAnimation(button, 600);

		/* Baue den Info-Button zusammen */
		button = findViewById(R.id.main_button_info);
		// Groesse des Buttons ermitteln
		size = TD.calculateSize(this, 325, 140);
		params = new RelativeLayout.LayoutParams(size.x, size.y);
		params.rightMargin = -delta;
		params.addRule(RelativeLayout.ABOVE, R.id.main_button_exit);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		button.setLayoutParams(params);
		button.setOnClickListener(this);
		TD.attachSlideAnimation(button, 400);

		/* Baue das AdView zusammen */
		TD.loadAdView(this, R.id.main_adView);
	}

	/* Listener */

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.main_button_newgame:
			/*
			 * Starte die Karten-Klasse, welche die Kartenauswahl
			 * ermoeglicht.
			 */
			Intent i = new Intent(this, MapActivity.class);
			// MainActivity stays open underneath, so leaving the map selection returns here.
			startActivity(i);

			break;

		case R.id.main_button_highscores:
			startActivity(new Intent(this, LeaderboardsScreenActivity.class));

			break;

		case R.id.main_button_info:
			/* Starte die Info-Activity. */
			i = new Intent(this, InfoActivity.class);
			startActivity(i);
			
			break;

		case R.id.main_button_exit:
			// Only the exit button closes this menu.
			finish();
			break;
		}
	}
}
