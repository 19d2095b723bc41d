/*
 * Lays out streets every 96 pixels from y 96 to 384, alternating west and east, and five at x 130
 * to 670, 135 apart, alternating south and north; each of the twenty crossings gets a light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Boston: 4 horizontal and 5 vertical streets.
 */
public class CM_Map17 extends AbstractCityMap {

	public CM_Map17(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(96, WEST);
		addHorizontalStreet(192, EAST);
		addHorizontalStreet(288, WEST);
		addHorizontalStreet(384, EAST);
		addVerticalStreet(130, SOUTH);
		addVerticalStreet(265, NORTH);
		addVerticalStreet(400, SOUTH);
		addVerticalStreet(535, NORTH);
		addVerticalStreet(670, SOUTH);
	}
}
