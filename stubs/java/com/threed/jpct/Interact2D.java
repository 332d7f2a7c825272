// Stand-in for jPCT-AE's com.threed.jpct.Interact2D (the renderer is not served): with nothing drawn
// there is no screen to pick from, so no ray comes back.
package com.threed.jpct;

public class Interact2D {
	public static SimpleVector reproject2D3DWS(Camera camera, FrameBuffer buffer, int x, int y) {
		return null;
	}
}
