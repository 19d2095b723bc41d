/*
 * Lays out five streets every 80 pixels from y 80 to 400, alternating east and west, and four at x
 * 160, 320, 480, 640, alternating north and south; each of the twenty crossings gets a light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Montreal: 5 horizontal and 4 vertical streets.
 */
public class CM_Map18 extends AbstractCityMap {

	public CM_Map18(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(80, EAST);
		addHorizontalStreet(160, WEST);
		addHorizontalStreet(240, EAST);
		addHorizontalStreet(320, WEST);
		addHorizontalStreet(400, EAST);
		addVerticalStreet(160, NORTH);
		addVerticalStreet(320, SOUTH);
		addVerticalStreet(480, NORTH);
		addVerticalStreet(640, SOUTH);
	}
}
