package de.dorvedor.td1.fw.maps;

import de.dorvedor.td1.GameActivity;
import de.dorvedor.td1.TD;
import de.dorvedor.td1.fw.LightsHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;

/**
 * A city map: straight one-way streets across the map, horizontal and vertical. Where two streets
 * cross, a traffic light gives green to one of them at a time. Cars enter at each street's start,
 * stop before a red light and behind the car ahead, and each car that leaves the map adds one to
 * the score. When a street is backed up to its start and more than a few cars wait to enter it,
 * the traffic has collapsed and the game ends.
 */
public abstract class AbstractCityMap implements IUpdateHandler {

	protected static final boolean EAST = true;
	protected static final boolean WEST = false;
	protected static final boolean SOUTH = true;
	protected static final boolean NORTH = false;

	private static final float STREET_WIDTH = 30;
	private static final float CAR_LENGTH = 30;
	private static final float CAR_WIDTH = 20;
	// Space a car keeps to the car ahead
	private static final float CAR_GAP = 10;
	// Pixels per second
	private static final float CAR_SPEED = 120;
	// Cars that may wait to enter a backed-up street before the traffic collapses
	private static final int MAX_WAITING = 3;
	// Milliseconds between two cars entering a street; the longest wait shrinks by
	// INTERVAL_SHRINK for each second played
	private static final int MIN_INTERVAL = 1000;
	private static final int MAX_INTERVAL = 5000;
	private static final int INTERVAL_SHRINK = 20;

	private static final int LAYER_STREETS = 0;
	private static final int LAYER_CARS = 1;

	private final GameActivity activity;
	private final int width;
	private final int height;
	private final List<Street> streets = new ArrayList<Street>();
	private final List<LightsHandler> lightsHandlers = new ArrayList<LightsHandler>();

	private MapDescriptorRegistry.MapDescriptor descriptor;
	private Scene scene;
	private float playTime;
	private int score;
	private boolean ended;

	public AbstractCityMap(GameActivity activity, int width, int height) {
		this.activity = activity;
		this.width = width;
		this.height = height;
	}

	/**
	 * Lays out this map's streets with addHorizontalStreet and addVerticalStreet.
	 */
	protected abstract void createStreets();

	protected void addHorizontalStreet(int y, boolean eastbound) {
		streets.add(new Street(true, y, eastbound));
	}

	protected void addVerticalStreet(int x, boolean southbound) {
		streets.add(new Street(false, x, southbound));
	}

	/**
	 * Lays out the streets and puts a light on each crossing.
	 */
	public void initialize(MapDescriptorRegistry.MapDescriptor descriptor) {
		this.descriptor = descriptor;
		createStreets();
		for (Street horizontal : streets) {
			for (Street vertical : streets) {
				if (horizontal.horizontal && !vertical.horizontal) {
					LightsHandler light = new LightsHandler(vertical.line, horizontal.line);
					lightsHandlers.add(light);
					horizontal.lights.add(light);
					vertical.lights.add(light);
				}
			}
		}
		for (Street street : streets) {
			street.nextCar = nextInterval();
		}
	}

	public void addToScene(Scene scene) {
		this.scene = scene;
		for (Street street : streets) {
			scene.getLayer(LAYER_STREETS).addEntity(street);
		}
		for (LightsHandler light : lightsHandlers) {
			scene.getLayer(LAYER_STREETS).addEntity(light);
		}
	}

	public List<LightsHandler> getLightsHandlers() {
		return lightsHandlers;
	}

	public int getScore() {
		return score;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (ended) {
			return;
		}
		playTime += pSecondsElapsed;
		for (Street street : streets) {
			street.nextCar -= pSecondsElapsed;
			if (street.nextCar <= 0) {
				street.waiting++;
				street.nextCar = nextInterval();
			}
			street.drive(pSecondsElapsed);
			if (street.waiting > MAX_WAITING) {
				ended = true;
				activity.callEndOfGameActivity(descriptor.getId(), score, TD.Reason.TRAFFIC_COLLAPSED);
				return;
			}
		}
	}

	/**
	 * Seconds until the next car comes to a street.
	 */
	private float nextInterval() {
		int longest = Math.max(MIN_INTERVAL, MAX_INTERVAL - (int) (playTime * INTERVAL_SHRINK));
		return TD.getRndInt(MIN_INTERVAL, longest) / 1000f;
	}

	/**
	 * A one-way street across the whole map. Distances are measured from its start, in the
	 * direction the cars drive.
	 */
	private class Street extends Rectangle {
		final boolean horizontal;
		// The y of a horizontal street, the x of a vertical one
		final float line;
		final boolean forward;
		final float length;
		final List<LightsHandler> lights = new ArrayList<LightsHandler>();
		// The first car is the one furthest ahead.
		final List<Car> cars = new ArrayList<Car>();
		float nextCar;
		int waiting;

		Street(boolean horizontal, float line, boolean forward) {
			super(horizontal ? 0 : line - STREET_WIDTH / 2, horizontal ? line - STREET_WIDTH / 2 : 0,
					horizontal ? width : STREET_WIDTH, horizontal ? STREET_WIDTH : height);
			this.horizontal = horizontal;
			this.line = line;
			this.forward = forward;
			this.length = horizontal ? width : height;
			setColor(0.4f, 0.4f, 0.4f);
		}

		/**
		 * Turns a coordinate along the street into a distance from its start, and back.
		 */
		float along(float value) {
			return forward ? value : length - value;
		}

		/**
		 * Where a car that has come this far must stop: before the next light if that is red.
		 */
		float redStopLine(float distance) {
			float nearest = Float.MAX_VALUE;
			LightsHandler next = null;
			for (LightsHandler light : lights) {
				float center = (horizontal ? light.getX() : light.getY()) + LightsHandler.SIZE / 2;
				float stopLine = along(center) - LightsHandler.SIZE / 2;
				if (stopLine >= distance && stopLine < nearest) {
					nearest = stopLine;
					next = light;
				}
			}
			return next != null && !next.isGreen(horizontal) ? nearest : Float.MAX_VALUE;
		}

		/**
		 * Moves the cars on, counts those that leave the map, and lets a waiting car enter when
		 * there is room at the start.
		 */
		void drive(float secondsElapsed) {
			// Where the car ahead ends
			float ahead = Float.MAX_VALUE;
			for (Iterator<Car> i = cars.iterator(); i.hasNext();) {
				Car car = i.next();
				float stop = Math.min(ahead - CAR_GAP, redStopLine(car.distance));
				car.distance = Math.max(car.distance,
						Math.min(car.distance + CAR_SPEED * secondsElapsed, stop));
				ahead = car.distance - CAR_LENGTH;
				if (ahead > length) {
					i.remove();
					scene.getLayer(LAYER_CARS).removeEntity(car);
					score++;
					ahead = Float.MAX_VALUE;
				} else {
					place(car);
				}
			}
			if (waiting > 0 && ahead >= CAR_GAP) {
				Car car = new Car(horizontal);
				cars.add(car);
				place(car);
				scene.getLayer(LAYER_CARS).addEntity(car);
				waiting--;
			}
		}

		void place(Car car) {
			float from = Math.min(along(car.distance), along(car.distance - CAR_LENGTH));
			if (horizontal) {
				car.setPosition(from, line - CAR_WIDTH / 2);
			} else {
				car.setPosition(line - CAR_WIDTH / 2, from);
			}
		}
	}

	private static class Car extends Rectangle {
		// How far the car's front has come from its street's start
		float distance;

		Car(boolean horizontal) {
			super(0, 0, horizontal ? CAR_LENGTH : CAR_WIDTH, horizontal ? CAR_WIDTH : CAR_LENGTH);
			setColor(1, 0.8f, 0.1f);
		}
	}
}
