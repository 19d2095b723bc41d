/*
 * Lays out an eastbound street at y 240 and a southbound one at x 400; their one crossing gets the
 * only light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Munich: 1 horizontal and 1 vertical streets.
 */
public class CM_Map1 extends AbstractCityMap {

	public CM_Map1(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(240, EAST);
		addVerticalStreet(400, SOUTH);
	}
}
