// Stand-in for jPCT-AE's com.threed.jpct.Loader (the renderer is not served): reads the meshes of a
// 3DS file (vertices, triangles, texture coordinates); materials, lights and keyframes are skipped.
package com.threed.jpct;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class Loader {
	private static final int MAIN = 0x4D4D, EDITOR = 0x3D3D, OBJECT = 0x4000, MESH = 0x4100,
			VERTICES = 0x4110, FACES = 0x4120, UVS = 0x4140;

	/** One object per mesh in the file, coordinates multiplied by scale. */
	public static Object3D[] load3DS(InputStream stream, float scale) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[8192];
			for (int n; (n = stream.read(buffer)) != -1;)
				bytes.write(buffer, 0, n);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		ByteBuffer data = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
		List<float[][]> meshes = new ArrayList<float[][]>();
		List<int[]> faces = new ArrayList<int[]>();
		while (data.remaining() >= 6) {
			int id = data.getShort() & 0xFFFF, end = data.position() - 2 + data.getInt();
			if (id == MAIN || id == EDITOR || id == MESH)
				continue; // chunks whose children follow at once
			if (id == OBJECT) {
				while (data.get() != 0) {
				} // the object's name, then its children
				meshes.add(new float[2][]);
				faces.add(new int[0]);
				continue;
			}
			int count = id == VERTICES || id == FACES || id == UVS ? data.getShort() & 0xFFFF : 0;
			if (id == VERTICES || id == UVS) {
				float[] values = new float[count * (id == VERTICES ? 3 : 2)];
				for (int i = 0; i < values.length; i++)
					values[i] = data.getFloat() * (id == VERTICES ? scale : 1);
				meshes.get(meshes.size() - 1)[id == VERTICES ? 0 : 1] = values;
			} else if (id == FACES) {
				int[] triangles = new int[count * 3];
				for (int i = 0; i < triangles.length; i += 3) {
					for (int k = 0; k < 3; k++)
						triangles[i + k] = data.getShort() & 0xFFFF;
					data.getShort(); // edge flags
				}
				faces.set(faces.size() - 1, triangles);
			}
			data.position(Math.min(end, data.limit()));
		}
		List<Object3D> objects = new ArrayList<Object3D>();
		for (int i = 0; i < meshes.size(); i++) {
			float[][] mesh = meshes.get(i);
			if (mesh[0] != null)
				objects.add(new Object3D(mesh[0], mesh[1] != null ? mesh[1] : new float[mesh[0].length / 3 * 2],
						faces.get(i), -1));
		}
		return objects.toArray(new Object3D[0]);
	}
}
