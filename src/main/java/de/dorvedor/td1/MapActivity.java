/*
 * Shows a swipeable gallery of map previews from the map registry and lets the player start the
 * chosen map, read its unlock message, or open the store page for maps limited to the full
 * version. onCreate sets up the registry first, then builds the layout, sizing each view from an
 * 800x480 reference through TD.calculateSize and staggering slide-in animations. The gallery's
 * selection listener keeps the selected field and the title, footer and start button face in step
 * with the current map. onClick acts on that same field, so the start button does nothing until a
 * map is selected.
 */
package de.dorvedor.td1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.dorvedor.td1.fw.maps.MapDescriptorRegistry;

import java.util.List;

public class MapActivity extends Activity implements View.OnClickListener {

	private TextView titel;
	private TextView footer;
	
	private MapDescriptorRegistry.MapDescriptor selected;
	private Button startButton;
	
	private MapDescriptorRegistry mapRegistry;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Init map registry and update locks
		mapRegistry = MapDescriptorRegistry.initInstance(this);
		// Lock states are refreshed before the gallery is built, because the selection listener
		// and onClick branch on each descriptor's state.
		mapRegistry.updateLocks();
		
		setContentView(R.layout.map);
		
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();		
		
		
		//Init titel
		titel = findViewById(R.id.map_text_titel);
		// Delays of 200, 400, 600 and 800 ms make the title, gallery, footer and buttons slide in
		// one after another.
		TD.attachSlideAnimation(titel, 200);
		
		//init gallery
		Gallery gallery = findViewById(R.id.map_gallery);
		initGallery(gallery);		
		
		// The gallery spans the full display width but its height is scaled from 180 at 480
		// pixels, so a 960-pixel-high screen gives 360.
		Point size = TD.calculateSize(this, 325, 180);
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(metrics.widthPixels, size.y);
		lp.leftMargin = 0;
		lp.topMargin = 0;
		lp.addRule(RelativeLayout.BELOW, R.id.map_text_titel);
		
		gallery.setLayoutParams(lp);
		TD.attachSlideAnimation(gallery, 400);
		
		//footer
		footer = findViewById(R.id.map_text_footer);
		TD.attachSlideAnimation(footer, 600);
		
		//init exit buton
		Button exitButton = findViewById(R.id.map_button_exit);
		size = TD.calculateSize(this, 325, 140);
		
		// Each button is pushed a twentieth of its own width past its screen edge; for a scaled
		// width of 650 the margin is 32 (32.5 truncated).
		int margin = (int)(size.x/20.0F);
		
		lp = new RelativeLayout.LayoutParams(size.x, size.y);
		lp.leftMargin = -margin;
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		exitButton.setLayoutParams(lp);
		
		exitButton.setOnClickListener(this);
		TD.attachSlideAnimation(exitButton, 800);
		
		//init start button
		Button startButton = findViewById(R.id.map_button_start);
		size = TD.calculateSize(this, 325, 140);
		
		lp = new RelativeLayout.LayoutParams(size.x, size.y);
		lp.rightMargin = -margin;
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		startButton.setLayoutParams(lp);	
		
		startButton.setOnClickListener(this);
		TD.attachSlideAnimation(startButton, 800);
		
		// Kept in the field because the gallery listener swaps this button's background per map
		// state; until here the local variable of the same name shadows the field.
		this.startButton = startButton;
		
		TD.loadAdView(this, R.id.map_adView);
	}
	
	private void initGallery(Gallery g) {
		g.setAdapter(new ImageAdapter(this, mapRegistry.getDescriptors()));
		
		g.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {

			public void onItemSelected(AdapterView<?> av, View v, int position, long id) {
				// The position indexes the same descriptor list the adapter was built from, so the
				// preview and the descriptor stay aligned while the registry keeps that order.
				selected = mapRegistry.getDescriptors().get(position);
				
				titel.setText(selected.getName());
				
				StringBuilder sb = null;
				
				switch(selected.getState()) {
					case LOCKED: 						
						footer.setText(selected.getUnlockMessage());
						startButton.setBackgroundResource(R.drawable.button_locked);
						break;
					case FULL_VERSION_ONLY:
						sb = new StringBuilder("Map only available in full version.");
						footer.setText(sb.toString());
						startButton.setBackgroundResource(R.drawable.button_cart);
						break;
					case FREE:
						// A high score of zero is taken to mean the map is unplayed; otherwise the
						// footer reads, for example, 'Last Score: 120 - High Score: 300', followed
						// by the award label in parentheses when there is an award.
						if(selected.getLocalHighScore()==0) {
							sb = new StringBuilder("Click 'Start' to play this map");
							footer.setText(sb.toString());
						} else {
							sb = new StringBuilder("Last Score: ");
							sb.append(selected.getLastLocalScore());
							sb.append(" - High Score: ");
							sb.append(selected.getLocalHighScore());
							
							if(selected.getLocalHighScoreAward() != MapDescriptorRegistry.MapAward.NONE)	{
								sb.append(" (");
								sb.append(selected.getLocalHighScoreAward().getLabel());
								sb.append(" Award)");
							}
							footer.setText(sb.toString());
						}
						
						startButton.setBackgroundResource(R.drawable.button_start);
						break;
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
				Log.d(TD.APP, "nothing selected");
				// Clearing the selection makes the start button do nothing until another item is
				// selected.
				selected = null;
			}			
		});
	}
	
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.map_button_exit:
				finish();
				break;
			case R.id.map_button_start:
				// LOCKED maps match neither case, so pressing start on them does nothing.
				if(selected!=null) {
					switch(selected.getState()) {
						case FREE:
							Intent i = new Intent(this, GameActivity.class);
							i.putExtra(TD.KEY_MAPID, selected.getId());
							startActivity(i);
							// The map screen finishes after launching the game, which removes it
							// from the back stack.
							finish();
							break;
						case FULL_VERSION_ONLY:
							Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=de.dorvedor.td1"));
							startActivity(goToMarket);
							break;
					}
				}
				break;
		}
	}
	
	/**
	 * Builds one scaled preview image per descriptor, in list order, with a background drawable
	 * taken from the first attribute of the MapGallery styleable.
	 */
	private class ImageAdapter extends BaseAdapter {
	    public ImageAdapter(Context c, List<MapDescriptorRegistry.MapDescriptor> mapDescriptors) {
	          mContext = c;
	          
	          mImageIds = new Integer[mapDescriptors.size()];
	          
	          for(int i=0; i<mImageIds.length; i++) {
	        	  mImageIds[i] = mapDescriptors.get(i).getPreviewId();
	          }
	          
	          TypedArray attr = c.obtainStyledAttributes(R.styleable.MapGallery);
	          // Falls back to 0 when the attribute is unset; the TypedArray is recycled once it
	          // has been read.
	          mGalleryItemBackground = attr.getResourceId(0, 0);
	          attr.recycle();
	    }

		private Context mContext;
	    private Integer[] mImageIds;
	    int mGalleryItemBackground;
	    
	    public int getCount() {
	          return mImageIds.length;
	    }

	    public Object getItem(int position) {
	          // Items and ids are just the position, because the selection listener looks up
	          // descriptors by position itself.
	          return position;
	    }

	    public long getItemId(int position) {
	          return position;
	    }

	    public View getView(int position, View convertView, ViewGroup parent) {
	          // A new view is created on every call; previews are 300x180 on the 800x480 reference
	          // and are stretched to fill that size with FIT_XY.
	          ImageView imageView = new ImageView(mContext);
    
	          Point size = TD.calculateSize(MapActivity.this, 300, 180);
	          
	          imageView.setImageResource(mImageIds[position]);
	          imageView.setLayoutParams(new Gallery.LayoutParams(size.x, size.y));
	          imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	          
	          imageView.setBackgroundResource(mGalleryItemBackground);
	          return imageView;
	     }
	}
}
