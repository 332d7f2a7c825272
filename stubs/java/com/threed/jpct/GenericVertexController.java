// Stand-in for jPCT-AE's com.threed.jpct.GenericVertexController (the renderer is not served):
// apply() writes the destination mesh, which starts as a copy of the object's vertices.
package com.threed.jpct;

import java.io.Serializable;

public abstract class GenericVertexController implements Serializable {
	private static final long serialVersionUID = 1L;

	private SimpleVector[] destination;

	void init(Mesh mesh) {
		destination = new SimpleVector[mesh.vertices.length];
		for (int i = 0; i < destination.length; i++) {
			destination[i] = new SimpleVector(mesh.vertices[i]);
		}
	}

	public SimpleVector[] getDestinationMesh() {
		return destination;
	}

	public abstract void apply();
}
