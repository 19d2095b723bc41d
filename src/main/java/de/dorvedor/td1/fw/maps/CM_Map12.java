/*
 * Lays out streets at y 120, 240, 360 (east, west, east) and at x 160, 320, 480, 640 (north,
 * south, north, south); each of the twelve crossings gets a light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Oslo: 3 horizontal and 4 vertical streets.
 */
public class CM_Map12 extends AbstractCityMap {

	public CM_Map12(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(120, EAST);
		addHorizontalStreet(240, WEST);
		addHorizontalStreet(360, EAST);
		addVerticalStreet(160, NORTH);
		addVerticalStreet(320, SOUTH);
		addVerticalStreet(480, NORTH);
		addVerticalStreet(640, SOUTH);
	}
}
