/*
 * Lays out streets at y 160 (west) and 320 (east) and at x 200, 400, 600 running north, south,
 * north; each of the six crossings gets a light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Houston: 2 horizontal and 3 vertical streets.
 */
public class CM_Map7 extends AbstractCityMap {

	public CM_Map7(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(160, WEST);
		addHorizontalStreet(320, EAST);
		addVerticalStreet(200, NORTH);
		addVerticalStreet(400, SOUTH);
		addVerticalStreet(600, NORTH);
	}
}
