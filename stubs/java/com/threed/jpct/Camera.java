// Stand-in for jPCT-AE's com.threed.jpct.Camera (the renderer is not served): a position and the
// direction it looks in (+z at first); moving in or out goes along that direction.
package com.threed.jpct;

public class Camera {
	public static final int CAMERA_MOVEIN = 1;
	public static final int CAMERA_MOVEOUT = 2;

	private final SimpleVector position = new SimpleVector();
	private SimpleVector direction = new SimpleVector(0, 0, 1);

	public SimpleVector getPosition() {
		return new SimpleVector(position);
	}

	public void setPosition(float x, float y, float z) {
		position.set(x, y, z);
	}

	public void moveCamera(int mode, float speed) {
		SimpleVector step = new SimpleVector(direction);
		step.scalarMul(mode == CAMERA_MOVEIN ? speed : mode == CAMERA_MOVEOUT ? -speed : 0);
		position.add(step);
	}

	public void lookAt(SimpleVector target) {
		SimpleVector d = new SimpleVector(target.x - position.x, target.y - position.y, target.z - position.z);
		if (d.length() > 0)
			direction = d.normalize();
	}
}
