/*
 * Lays out streets every 96 pixels from y 96 to 384, alternating east and west, and six at x 115
 * to 690, 115 apart, alternating north and south from the left; each of the 24 crossings gets a
 * light.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Map 19, which has no descriptor in the registry: 4 horizontal and 6 vertical streets.
 */
public class CM_Map19 extends AbstractCityMap {

	public CM_Map19(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(96, EAST);
		addHorizontalStreet(192, WEST);
		addHorizontalStreet(288, EAST);
		addHorizontalStreet(384, WEST);
		addVerticalStreet(115, NORTH);
		addVerticalStreet(230, SOUTH);
		addVerticalStreet(345, NORTH);
		addVerticalStreet(460, SOUTH);
		addVerticalStreet(575, NORTH);
		addVerticalStreet(690, SOUTH);
	}
}
