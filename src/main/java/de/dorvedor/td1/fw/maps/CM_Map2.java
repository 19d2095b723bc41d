/*
 * Lays out a westbound street at y 240, crossed by a southbound one at x 260 and a northbound one
 * at x 540, so the map has two lights.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Berlin: 1 horizontal and 2 vertical streets.
 */
public class CM_Map2 extends AbstractCityMap {

	public CM_Map2(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(240, WEST);
		addVerticalStreet(260, SOUTH);
		addVerticalStreet(540, NORTH);
	}
}
