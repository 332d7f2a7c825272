// Stand-in for jPCT-AE's com.threed.jpct.World (the renderer is not served): holds the objects and
// the camera; rendering and drawing do nothing, and no ray hits anything.
package com.threed.jpct;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

public class World {
	private final Vector<Object3D> objects = new Vector<Object3D>();
	private final Camera camera = new Camera();

	public void addObject(Object3D object) {
		objects.add(object);
	}

	public Enumeration<Object3D> getObjects() {
		return Collections.enumeration(objects);
	}

	public void removeAll() {
		objects.clear();
	}

	public void buildAllObjects() {
		for (Object3D o : objects)
			o.build();
	}

	/**
	 * Empty here, as is setAmbientLight: jPCT's World compiles its objects for the GPU here and
	 * lights them with the ambient colour it is given.
	 */
	public void compileAllObjects() {
	}

	public Camera getCamera() {
		return camera;
	}

	public void setAmbientLight(int r, int g, int b) {
	}

	public void renderScene(FrameBuffer buffer) {
	}

	public void draw(FrameBuffer buffer) {
	}

	public float calcMinDistance(SimpleVector position, SimpleVector direction, float ignoreIfLarger) {
		return Object3D.COLLISION_NONE;
	}
}
