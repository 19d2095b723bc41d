/*
 * Lays out streets at y 120, 240, 360 (east, west, east) and six at x 115 to 690, 115 apart,
 * alternating south and north from the left; each of the eighteen crossings gets a light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Kiev: 3 horizontal and 6 vertical streets.
 */
public class CM_Map16 extends AbstractCityMap {

	public CM_Map16(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(120, EAST);
		addHorizontalStreet(240, WEST);
		addHorizontalStreet(360, EAST);
		addVerticalStreet(115, SOUTH);
		addVerticalStreet(230, NORTH);
		addVerticalStreet(345, SOUTH);
		addVerticalStreet(460, NORTH);
		addVerticalStreet(575, SOUTH);
		addVerticalStreet(690, NORTH);
	}
}
