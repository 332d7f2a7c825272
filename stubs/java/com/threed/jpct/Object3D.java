// Stand-in for jPCT-AE's com.threed.jpct.Object3D (the renderer is not served): keeps the mesh and
// the translation, rotation and pivot callers read back; the look of the object is not kept, as
// nothing is drawn.
package com.threed.jpct;

import java.io.Serializable;

public class Object3D implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final boolean BILLBOARDING_ENABLED = true;
	public static final int COLLISION_CHECK_OTHERS = 1;
	public static final float COLLISION_NONE = 1.0E12f;

	private Mesh mesh;
	private Matrix translation = new Matrix();
	private Matrix rotation = new Matrix();
	private SimpleVector pivot = new SimpleVector();

	/** Vertices as x,y,z triples and uvs as u,v pairs, one per vertex; indices three per triangle. */
	public Object3D(float[] coordinates, float[] uvs, int[] indices, int textureId) {
		SimpleVector[] vertices = new SimpleVector[coordinates.length / 3];
		for (int i = 0; i < vertices.length; i++)
			vertices[i] = new SimpleVector(coordinates[i * 3], coordinates[i * 3 + 1], coordinates[i * 3 + 2]);
		mesh = new Mesh(vertices, uvs, indices);
	}

	protected Object3D(Object3D source) {
		mesh = source.mesh;
	}

	/** One object holding the meshes of all, triangle indices shifted to their vertices. */
	public static Object3D mergeAll(Object3D[] objects) {
		int v = 0, t = 0;
		for (Object3D o : objects) {
			v += o.mesh.vertices.length;
			t += o.mesh.indices.length;
		}
		float[] coordinates = new float[v * 3], uvs = new float[v * 2];
		int[] indices = new int[t];
		v = 0;
		t = 0;
		for (Object3D o : objects) {
			for (int i = 0; i < o.mesh.indices.length; i++)
				indices[t++] = o.mesh.indices[i] + v;
			System.arraycopy(o.mesh.uvs, 0, uvs, v * 2, o.mesh.uvs.length);
			for (SimpleVector p : o.mesh.vertices) {
				coordinates[v * 3] = p.x;
				coordinates[v * 3 + 1] = p.y;
				coordinates[v * 3 + 2] = p.z;
				v++;
			}
		}
		return new Object3D(coordinates, uvs, indices, -1);
	}

	public Mesh getMesh() {
		return mesh;
	}

	/** Sets the rotation pivot to the center, as jPCT's build() does. */
	public void build() {
		pivot = getCenter();
	}

	/** The mean of the vertices, in object space. */
	public SimpleVector getCenter() {
		SimpleVector c = new SimpleVector();
		for (SimpleVector p : mesh.vertices)
			c.add(p);
		if (mesh.vertices.length > 0)
			c.scalarMul(1f / mesh.vertices.length);
		return c;
	}

	/** The center rotated about the pivot, then translated. */
	public SimpleVector getTransformedCenter() {
		SimpleVector c = getCenter();
		c.set(c.x - pivot.x, c.y - pivot.y, c.z - pivot.z);
		c.matMul(rotation);
		c.add(pivot);
		c.matMul(translation);
		return c;
	}

	public SimpleVector getRotationPivot() {
		return new SimpleVector(pivot);
	}

	public void setRotationPivot(SimpleVector pivot) {
		this.pivot = new SimpleVector(pivot);
	}

	public void translate(float x, float y, float z) {
		translation.translate(x, y, z);
	}

	public void clearTranslation() {
		translation = new Matrix();
	}

	public void clearRotation() {
		rotation = new Matrix();
	}

	public void rotateX(float w) {
		rotation.rotateX(w);
	}

	public void rotateY(float w) {
		rotation.rotateY(w);
	}

	public void rotateZ(float w) {
		rotation.rotateZ(w);
	}

	public void setTranslationMatrix(Matrix m) {
		translation = m;
	}

	public void setRotationMatrix(Matrix m) {
		rotation = m;
	}

	public void setVisibility(boolean visible) {
	}

	public void setBillboarding(boolean mode) {
	}

	public void setTransparency(int transparency) {
	}

	public void setAdditionalColor(RGBColor color) {
	}

	public void setSpecularLighting(boolean enabled) {
	}

	public void setCulling(boolean enabled) {
	}

	/**
	 * Ignored in this stub, so the object takes part in no collision checks, unlike jPCT-AE.
	 */
	public void setCollisionMode(int mode) {
	}

	public void setTexture(String name) {
	}

	public void setTexture(TextureInfo info) {
	}

	public void strip() {
	}

	public void touch() {
	}
}
