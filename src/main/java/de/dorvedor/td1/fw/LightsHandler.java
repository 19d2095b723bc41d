package de.dorvedor.td1.fw;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The traffic light of one crossing, and the touch area over it. It gives green to one of the two
 * crossing streets at a time, and a tap switches which. Green shows that the horizontal street
 * may go, blue the vertical one.
 */
public class LightsHandler extends Rectangle {

	public static final int SIZE = 40;

	private boolean horizontalGreen = true;

	public LightsHandler(float centerX, float centerY) {
		super(centerX - SIZE / 2, centerY - SIZE / 2, SIZE, SIZE);
		showState();
	}

	/**
	 * Whether a horizontal (or a vertical) street may cross.
	 */
	public boolean isGreen(boolean horizontal) {
		return horizontal == horizontalGreen;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			horizontalGreen = !horizontalGreen;
			showState();
		}
		return true;
	}

	private void showState() {
		if (horizontalGreen) {
			setColor(0, 1, 0);
		} else {
			setColor(0, 0.4f, 1);
		}
	}
}
