/*
 * Lays out an eastbound street at y 240 that crosses streets at x 200, 400 and 600 running south,
 * north, south, so the map has three lights.
 */
package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;

/**
 * Rome: 1 horizontal and 3 vertical streets.
 */
public class CM_Map5 extends AbstractCityMap {

	public CM_Map5(GameActivity activity, int width, int height) {
		super(activity, width, height);
	}

	@Override
	protected void createStreets() {
		addHorizontalStreet(240, EAST);
		addVerticalStreet(200, SOUTH);
		addVerticalStreet(400, NORTH);
		addVerticalStreet(600, SOUTH);
	}
}
