// Stand-in for jPCT-AE's com.threed.jpct.GenericVertexController (the renderer is not served):
// apply() writes the destination mesh, which starts as a copy of the object's vertices.
package com.threed.jpct;

import java.io.Serializable;

public abstract class GenericVertexController implements Serializable {
	private static final long serialVersionUID = 1L;

	private SimpleVector[] source, destination;

	void init(Mesh mesh) {
		source = new SimpleVector[mesh.vertices.length];
		destination = new SimpleVector[mesh.vertices.length];
		for (int i = 0; i < source.length; i++) {
			source[i] = new SimpleVector(mesh.vertices[i]);
			destination[i] = new SimpleVector(mesh.vertices[i]);
		}
	}

	public SimpleVector[] getSourceMesh() {
		return source;
	}

	public SimpleVector[] getDestinationMesh() {
		return destination;
	}

	public abstract void apply();
}
