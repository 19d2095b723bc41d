/*
 * Holds shared intent keys, a time-seeded random source, and layout, animation and ad helpers used
 * by the screens. Sizes are given for an 800x480 reference display and scaled per axis to the
 * actual display.
 */
package de.dorvedor.td1;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.Random;

public class TD {
	
	public static enum AppType {
		FREE,
		FULL,
		FULL_KOREA;
	}
	
	/**
	 * Fixed to FULL, so loadAdView hides the ad view.
	 */
	public static TD.AppType getAppType() { return TD.AppType.FULL; }
	
	public static enum Reason {USER_ABORT, TRAFFIC_COLLAPSED};
	
	public static String APP = "TD";
	public static String KEY_MAPID = "KEY_MAP_ID";
	public static String KEY_SCORE = "KEY_SCORE";
	public static String KEY_REASON = "KEY_REASON";
	
	private static Random random = new Random(System.currentTimeMillis());
	public static Random getRandom() { return random; }
	
	/**
	 * Both bounds are inclusive: min 2 and max 5 give nextInt(4), which yields 0..3, shifted to
	 * 2..5.
	 */
	public static int getRndInt(int min, int max) {
		return random.nextInt((max - min) + 1) + min;
	}
    
    
    //Scales a size given for an 800x480 screen to the current display
    public static Point calculateSize(Context c, int width, int height) {
    	DisplayMetrics metrics = c.getResources().getDisplayMetrics();
    	Point size = new Point();
    	
    	// Each axis is scaled on its own, so proportions follow the screen: on 1600x960, 325x180
    	// becomes 650x360.
    	size.x = (int) ((metrics.widthPixels/800.0F)*width);	
    	size.y = (int) ((metrics.heightPixels/480.0F)*height);
    	
    	return size;
    }
    
    public static void attachSlideAnimation(View v, long delay) {
    	Animation a = AnimationUtils.loadAnimation(v.getContext(), R.anim.button_slide);
    	// The start offset lets callers stagger several views that share the same animation
    	// resource.
    	a.setStartOffset(delay);
    	v.startAnimation(a);
    }
    
    public static void loadAdView(Activity a, int adViewId) {
    	// Any exception, such as a null view when the id is not in the layout, is caught and
    	// logged so the calling screen still opens.
    	try {
	    	AdView adView = a.findViewById(adViewId);
	    	
	    	if(TD.getAppType() == AppType.FREE) {
	    		adView.setVisibility(View.VISIBLE);
	    		
	    		AdRequest request = new AdRequest();
	    		
		    	adView.loadAd(request);
	    	} else {
	    		adView.setVisibility(View.GONE);
	    	}
    	} catch(Exception e) {
    		Log.e(APP, "Error loading adview " + adViewId);
    	}
    }
}
