/*
 * Lays out five streets every 80 pixels from y 80 to 400, alternating west and east, and five at x
 * 130 to 670, 135 apart, alternating south and north from the left; each of the 25 crossings gets
 * a light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Map 20, which has no descriptor in the registry: 5 horizontal and 5 vertical streets.
 */
public class CM_Map20 extends AbstractCityMap {

	public CM_Map20(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(80, WEST);
		addHorizontalStreet(160, EAST);
		addHorizontalStreet(240, WEST);
		addHorizontalStreet(320, EAST);
		addHorizontalStreet(400, WEST);
		addVerticalStreet(130, SOUTH);
		addVerticalStreet(265, NORTH);
		addVerticalStreet(400, SOUTH);
		addVerticalStreet(535, NORTH);
		addVerticalStreet(670, SOUTH);
	}
}
