/*
 * Lays out an eastbound street at y 160 and a westbound one at y 320, both crossing a southbound
 * street at x 400, so the map has two lights.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Paris: 2 horizontal and 1 vertical streets.
 */
public class CM_Map3 extends AbstractCityMap {

	public CM_Map3(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(160, EAST);
		addHorizontalStreet(320, WEST);
		addVerticalStreet(400, SOUTH);
	}
}
