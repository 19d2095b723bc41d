/*
 * Shows the result screen after a round. onCreate finds, sizes and animates the views, then calls
 * init. init reads the map id, score and reason from the launching intent, records the score on
 * the map descriptor, saves all descriptors and submits the score through Scoreloop. The activity
 * registers itself as submit observer before submitting, so onScoreSubmit later replaces the
 * waiting text in the second footer. The award images and footer text follow from the descriptor's
 * award for this score. The buttons either close the screen or start a new GameActivity for the
 * same map.
 */
package de.dorvedor.td1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import de.dorvedor.td1.fw.maps.MapDescriptorRegistry;

/**
 * Handles clicks for both buttons and receives Scoreloop submit results; the view fields are found
 * in onCreate and filled in by init.
 */
public class EndOfGameActivity extends Activity implements View.OnClickListener,
		OnScoreSubmitObserver {

	private TextView txtTitle;
	private TextView txtCause;

	private TextView txtFooter;
	private TextView txtFooter2;

	private View imgAwardLeft;
	private View imgAwardRight;

	private TextView txtScore;
	private TextView txtHighScore;

	/**
	 * Descriptor of the finished map, looked up in init and reused by the restart button to pass
	 * its id on.
	 */
	private MapDescriptorRegistry.MapDescriptor descriptor;

	// Lifecycle
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.end);

		/* Baue das AdView zusammen */
		TD.loadAdView(this, R.id.end_adView);

		/* Registriere den Observer fuer die Score-Uebermittlung */
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);

		/* Baue das Titel Textfeld zusammen */
		this.txtTitle = findViewById(R.id.end_text_titel);
		// The second argument grows through the screen: 100 for title and cause, 200 for the
		// table, 300 for the footers, 400 for the buttons and 500 for the award images.
		TD.attachSlideAnimation(this.txtTitle, 100);

		/* Baue das Reason Textfeld zusammen */
		this.txtCause = findViewById(R.id.end_text_cause);
		TD.attachSlideAnimation(this.txtCause, 100);

		/* Starte die Animation fuer die Scoreboard Bewegung */
		TD.attachSlideAnimation(this.findViewById(R.id.end_table), 200);

		/* Baue das Score Wertefeld zusammen */
		this.txtScore = findViewById(R.id.end_score_value);

		/* Baue das Highscore Wertefeld zusammen */
		this.txtHighScore = findViewById(R.id.end_highscore_value);

		/* Baue den Text im Footer zusammen */
		this.txtFooter = findViewById(R.id.end_text_footer);
		TD.attachSlideAnimation(this.txtFooter, 300);

		this.txtFooter2 = findViewById(R.id.end_text_footer2);
		TD.attachSlideAnimation(this.txtFooter2, 300);

		/* Baue die Awardbilder zusammen */
		this.imgAwardLeft = findViewById(R.id.end_award_left);
		// Groesse des Bildes ermitteln
		Point size = TD.calculateSize(this, 120, 120);
		// Each award image is inset from its side by half its own width; a returned width of 120
		// gives a margin of 60.
		int delta = (int) (size.x / 2f);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				size.x, size.y);
		params.leftMargin = delta;
		// Aligning to the bottom of end_table keeps both images level with the lower edge of the
		// score table.
		params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.end_table);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imgAwardLeft.setLayoutParams(params);
		TD.attachSlideAnimation(imgAwardLeft, 500);

		this.imgAwardRight = findViewById(R.id.end_award_right);
		// Groesse des Bildes ermitteln
		size = TD.calculateSize(this, 120, 120);
		delta = (int) (size.x / 2f);
		params = new RelativeLayout.LayoutParams(size.x, size.y);
		params.rightMargin = delta;
		params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.end_table);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imgAwardRight.setLayoutParams(params);
		TD.attachSlideAnimation(imgAwardRight, 500);

		/* Baue den 'Stop'-Button zusammen */
		final Button buttonStop = findViewById(R.id.end_button_exit);
		// Groesse des Buttons ermitteln
		size = TD.calculateSize(this, 325, 140);
		// The negative margin is one twentieth of the button width, so a 325-wide button hangs 16
		// pixels past the left edge (325 / 20 = 16.25, truncated).
		delta = (int) (size.x / 20f);
		params = new RelativeLayout.LayoutParams(size.x, size.y);
		params.leftMargin = -delta;
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		buttonStop.setLayoutParams(params);
		buttonStop.setOnClickListener(this);
		TD.attachSlideAnimation(buttonStop, 400);

		/* Baue den 'Restart'-Button zusammen */
		final Button buttonRestart = findViewById(R.id.end_button_restart);
		// Groesse des Buttons ermitteln
		size = TD.calculateSize(this, 325, 140);
		params = new RelativeLayout.LayoutParams(size.x, size.y);
		// Reuses delta from the stop button, which matches only because both buttons request the
		// same 325x140 size.
		params.rightMargin = -delta;
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		buttonRestart.setLayoutParams(params);
		buttonRestart.setOnClickListener(this);
		TD.attachSlideAnimation(buttonRestart, 400);

		/*
		 * Lade die uebergebenen Werte
		 */
		init();
	}

	// Initialisierung
	private void init() {
		/* Lade contextabhaengige Daten */
		String mapDescriptorKey = this.getIntent().getExtras()
				.getString(TD.KEY_MAPID);
		// The map is found by the id string the game screen passed in; the registry is fetched
		// again for the save step below.
		descriptor = MapDescriptorRegistry.initInstance(this).findDescriptor(
				mapDescriptorKey);

		// getInt yields 0 when the score extra is absent.
		int score = getIntent().getExtras().getInt(TD.KEY_SCORE);

		TD.Reason reason = (TD.Reason) getIntent().getExtras().getSerializable(
				TD.KEY_REASON);

		/* Fuege den Kartennamen zum Titeltext hinzu */
		txtTitle.setText(descriptor.getName() + " : Game Over");

		// Only USER_ABORT and TRAFFIC_COLLAPSED set a cause text; any other reason leaves the
		// cause view as inflated.
		switch (reason) {
		case USER_ABORT:
			txtCause.setText("Game aborted");
			break;

		case TRAFFIC_COLLAPSED:
			txtCause.setText("Traffic collapsed");
			break;
		}

		/* Aktualisiere den Score */
		descriptor.setScore(score);

		/* Speichere den Zustand der Karten */
		MapDescriptorRegistry.initInstance(this).store();

		// Stays visible until onScoreSubmit overwrites it; the observer was registered in onCreate
		// before this submission.
		txtFooter2.setText("Please wait, submitting your score...");
		ScoreloopManagerSingleton.get().onGamePlayEnded((double) score,
				descriptor.getScoreloopId());

		/* Passe den Highscore an */
		txtScore.setText(String.valueOf(score));
		// Read after setScore, so it shows the descriptor as updated with this round.
		txtHighScore.setText(String.valueOf(descriptor.getLocalHighScore()));

		/* Awardbilder anpassen */
		switch (descriptor.getAward(score)) {
		case BRONZE:
			imgAwardLeft.setBackgroundResource(R.drawable.award_bronze);
			imgAwardRight.setBackgroundResource(R.drawable.award_bronze);
			break;
		case SILVER:
			imgAwardLeft.setBackgroundResource(R.drawable.award_silver);
			imgAwardRight.setBackgroundResource(R.drawable.award_silver);
			break;
		case GOLD:
			imgAwardLeft.setBackgroundResource(R.drawable.award_gold);
			imgAwardRight.setBackgroundResource(R.drawable.award_gold);
			break;
		case PLATINUM:
			imgAwardLeft.setBackgroundResource(R.drawable.award_platinum);
			imgAwardRight.setBackgroundResource(R.drawable.award_platinum);
			break;
		// NONE, and any award without its own case, falls back to the scrap image.
		default:
			imgAwardLeft.setBackgroundResource(R.drawable.award_scrap);
			imgAwardRight.setBackgroundResource(R.drawable.award_scrap);
			break;
		}

		/* Aktualisiere den Awardtext */
		String footer = "Try it again.";

		// score > 0 keeps a zero round from counting as a new high score when the stored best is
		// also 0; a new high score wins over the award text.
		if (score == descriptor.getLocalHighScore() && score > 0) {
			footer = "New High Score";
		} else if (descriptor.getAward(score) != MapDescriptorRegistry.MapAward.NONE) {
			footer = "You win the '" + descriptor.getAward(score).getLabel()
					+ " Award'";
		}

		/* Fuege den Footertext zusammen */
		txtFooter.setText(footer);
	}

	// Listeners
	@Override
	public void onClick(View v) {

		// Both buttons end with finish(), so this screen does not stay on the back stack after a
		// choice.
		switch (v.getId()) {
		case R.id.end_button_exit:
			finish();
			break;

		case R.id.end_button_restart:
			/*
			 * Der Intent wird benoetigt um in die naechste Activity zu
			 * wechseln.
			 */
			final Intent gameIntent = new Intent(this, GameActivity.class);

			/* Versende die uebergebenen Argumente */
			gameIntent.putExtra(TD.KEY_MAPID, descriptor.getId());

			// Only the map id is passed; GameActivity reads it in onCreate and builds that map
			// afresh.
			startActivity(gameIntent);
			finish();
			break;
		}

	}

	// Methods Scoreloop Listener - OnScoreSubmitObserver
	@Override
	public void onScoreSubmit(int status, Exception error) {

		// Statuses 1, 2 and 4 get their own messages; every other status shows the generic failure
		// text whatever the error.
		switch (status) {
		case 1:
			this.txtFooter2.setText("Your score has been submitted.");
			break;

		case 2:
			this.txtFooter2.setText("Your score has been stored locally.");
			break;

		case 4:
			this.txtFooter2
					.setText("Sorry no network found, can't submit score.");
			break;

		default:
			this.txtFooter2.setText("Error submitting score.");
			break;
		}
	}

}
