// Stand-in for Bones' raft.jpct.bones.AnimatedGroup (skeletal animation for jPCT, not served): the
// parts of a model; the skin is not animated, as nothing is drawn.
package raft.jpct.bones;

import com.threed.jpct.World;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;

public class AnimatedGroup implements Iterable<Animated3D>, Serializable {
	private static final long serialVersionUID = 1L;

	private Animated3D[] objects;

	public Animated3D get(int index) {
		return objects[index];
	}

	@Override
	public Iterator<Animated3D> iterator() {
		return Arrays.asList(objects).iterator();
	}

	public void addToWorld(World world) {
		for (Animated3D o : objects)
			world.addObject(o);
	}

	public void animateSkin(float index, int sequence) {
	}
}
