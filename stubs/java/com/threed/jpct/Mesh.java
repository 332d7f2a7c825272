// Stand-in for jPCT-AE's com.threed.jpct.Mesh (the renderer is not served): an object's vertices,
// texture coordinates and triangles, and the vertex controller that may move the vertices.
package com.threed.jpct;

import java.io.Serializable;

public class Mesh implements Serializable {
	private static final long serialVersionUID = 1L;

	final SimpleVector[] vertices;
	final float[] uvs;
	final int[] indices;
	private GenericVertexController controller;

	Mesh(SimpleVector[] vertices, float[] uvs, int[] indices) {
		this.vertices = vertices;
		this.uvs = uvs;
		this.indices = indices;
	}

	public int getUniqueVertexCount() {
		return vertices.length;
	}

	public int getTriangleCount() {
		return indices.length / 3;
	}

	public void setVertexController(GenericVertexController controller, boolean modify) {
		// The modify flag is ignored here, so applyVertexController always overwrites the
		// vertices; jPCT-AE keeps the source mesh when it is false.
		this.controller = controller;
		controller.init(this);
	}

	/** Runs the controller's apply() and takes its destination mesh as the vertices. */
	public void applyVertexController() {
		controller.apply();
		SimpleVector[] dest = controller.getDestinationMesh();
		for (int i = 0; i < vertices.length; i++)
			vertices[i].set(dest[i]);
	}
}
