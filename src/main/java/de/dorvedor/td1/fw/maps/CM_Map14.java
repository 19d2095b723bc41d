/*
 * Lays out streets at y 120, 240, 360 (west, east, west) and five at x 130 to 670, 135 apart,
 * alternating north and south from the left; each of the fifteen crossings gets a light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Helsinki: 3 horizontal and 5 vertical streets.
 */
public class CM_Map14 extends AbstractCityMap {

	public CM_Map14(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(120, WEST);
		addHorizontalStreet(240, EAST);
		addHorizontalStreet(360, WEST);
		addVerticalStreet(130, NORTH);
		addVerticalStreet(265, SOUTH);
		addVerticalStreet(400, NORTH);
		addVerticalStreet(535, SOUTH);
		addVerticalStreet(670, NORTH);
	}
}
