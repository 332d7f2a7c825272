// Stand-in for Bones' raft.jpct.bones.Animated3D (skeletal animation for jPCT, not served): a part
// of an AnimatedGroup.
package raft.jpct.bones;

import com.threed.jpct.Object3D;

public class Animated3D extends Object3D {
	private static final long serialVersionUID = 1L;

	public Animated3D(Object3D object) {
		super(object);
	}
}
