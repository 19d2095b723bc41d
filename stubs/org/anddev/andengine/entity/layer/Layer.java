/*
 * Stand-in for AndEngine's layer (stubs/, see README): the entities of one layer of a scene.
 */
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.Shape;

public class Layer {

	private final ArrayList<Shape> mEntities = new ArrayList<Shape>();

	public void addEntity(final Shape pEntity) {
		mEntities.add(pEntity);
	}

	public void removeEntity(final Shape pEntity) {
		mEntities.remove(pEntity);
	}

	public int getEntityCount() {
		return mEntities.size();
	}

	public Shape getEntity(final int pIndex) {
		return mEntities.get(pIndex);
	}
}
