/*
 * Lays out streets at y 120, 240, 360 running east, west, east and at x 270 (south) and 530
 * (north); each of the six crossings gets a light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Chicago: 3 horizontal and 2 vertical streets.
 */
public class CM_Map8 extends AbstractCityMap {

	public CM_Map8(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(120, EAST);
		addHorizontalStreet(240, WEST);
		addHorizontalStreet(360, EAST);
		addVerticalStreet(270, SOUTH);
		addVerticalStreet(530, NORTH);
	}
}
