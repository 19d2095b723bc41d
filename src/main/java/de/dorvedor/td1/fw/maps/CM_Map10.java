/*
 * Lays out streets at y 120, 240, 360 (west, east, west) and at x 200, 400, 600 (south, north,
 * south); each of the nine crossings gets a light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * New York: 3 horizontal and 3 vertical streets.
 */
public class CM_Map10 extends AbstractCityMap {

	public CM_Map10(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(120, WEST);
		addHorizontalStreet(240, EAST);
		addHorizontalStreet(360, WEST);
		addVerticalStreet(200, SOUTH);
		addVerticalStreet(400, NORTH);
		addVerticalStreet(600, SOUTH);
	}
}
