/*
 * Lays out streets every 96 pixels from y 96 to 384, alternating west and east, and at x 200, 400,
 * 600 (south, north, south); each of the twelve crossings gets a light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Stockholm: 4 horizontal and 3 vertical streets.
 */
public class CM_Map13 extends AbstractCityMap {

	public CM_Map13(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(96, WEST);
		addHorizontalStreet(192, EAST);
		addHorizontalStreet(288, WEST);
		addHorizontalStreet(384, EAST);
		addVerticalStreet(200, SOUTH);
		addVerticalStreet(400, NORTH);
		addVerticalStreet(600, SOUTH);
	}
}
