/*
 * Lays out streets at y 160 (west) and 320 (east), and five at x 130 to 670, 135 apart,
 * alternating south and north from the left; each of the ten crossings gets a light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Moscow: 2 horizontal and 5 vertical streets.
 */
public class CM_Map11 extends AbstractCityMap {

	public CM_Map11(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(160, WEST);
		addHorizontalStreet(320, EAST);
		addVerticalStreet(130, SOUTH);
		addVerticalStreet(265, NORTH);
		addVerticalStreet(400, SOUTH);
		addVerticalStreet(535, NORTH);
		addVerticalStreet(670, SOUTH);
	}
}
