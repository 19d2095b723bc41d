/*
 * Stand-in for the old AdMob SDK's ad view (stubs/, see README): a plain view that a layout can
 * hold. There is no ad service here, so it shows no ad.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		// No ad service: nothing is loaded.
	}
}
