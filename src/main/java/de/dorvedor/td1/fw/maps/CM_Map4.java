/*
 * Lays out streets at y 160 (east) and 320 (west) and at x 270 (north) and 530 (south); each of
 * the four crossings gets a light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * London: 2 horizontal and 2 vertical streets.
 */
public class CM_Map4 extends AbstractCityMap {

	public CM_Map4(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(160, EAST);
		addHorizontalStreet(320, WEST);
		addVerticalStreet(270, NORTH);
		addVerticalStreet(530, SOUTH);
	}
}
