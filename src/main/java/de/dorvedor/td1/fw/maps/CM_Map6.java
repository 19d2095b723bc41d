/*
 * Lays out streets at y 120, 240, 360 running west, east, west, all crossing one southbound street
 * at x 400, so the map has three lights.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Philadelphia: 3 horizontal and 1 vertical streets.
 */
public class CM_Map6 extends AbstractCityMap {

	public CM_Map6(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(120, WEST);
		addHorizontalStreet(240, EAST);
		addHorizontalStreet(360, WEST);
		addVerticalStreet(400, SOUTH);
	}
}
