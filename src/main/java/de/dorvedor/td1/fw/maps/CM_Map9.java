/*
 * Lays out streets at y 160 (east) and 320 (west) and at x 160, 320, 480, 640, alternating south
 * and north; each of the eight crossings gets a light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Los Angeles: 2 horizontal and 4 vertical streets.
 */
public class CM_Map9 extends AbstractCityMap {

	public CM_Map9(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(160, EAST);
		addHorizontalStreet(320, WEST);
		addVerticalStreet(160, SOUTH);
		addVerticalStreet(320, NORTH);
		addVerticalStreet(480, SOUTH);
		addVerticalStreet(640, NORTH);
	}
}
