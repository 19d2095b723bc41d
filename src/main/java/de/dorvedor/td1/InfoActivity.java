package de.dorvedor.td1;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Info screen: shows the how-to-play page from the app's assets.
 */
public class InfoActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);

		/* Baue den Titel zusammen */
		TD.attachSlideAnimation(findViewById(R.id.info_title), 200);

		/* Lade die Spielanleitung */
		WebView web = findViewById(R.id.info_web);
		web.loadUrl("file:///android_asset/info.html");

		/* Baue das AdView zusammen */
		TD.loadAdView(this, R.id.info_adView);
	}
}
