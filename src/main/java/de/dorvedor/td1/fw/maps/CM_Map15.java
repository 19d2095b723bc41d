/*
 * Lays out streets every 96 pixels from y 96 to 384, alternating east and west, and at x 160, 320,
 * 480, 640, alternating south and north; each of the sixteen crossings gets a light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Saint Petersburg: 4 horizontal and 4 vertical streets.
 */
public class CM_Map15 extends AbstractCityMap {

	public CM_Map15(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(96, EAST);
		addHorizontalStreet(192, WEST);
		addHorizontalStreet(288, EAST);
		addHorizontalStreet(384, WEST);
		addVerticalStreet(160, SOUTH);
		addVerticalStreet(320, NORTH);
		addVerticalStreet(480, SOUTH);
		addVerticalStreet(640, NORTH);
	}
}
