// Stand-in for jPCT-AE's com.threed.jpct.Light (the renderer is not served): lights nothing.
package com.threed.jpct;

public class Light {
	public Light(World world) {
	}

	public void enable() {
	}

	public void setIntensity(float r, float g, float b) {
	}

	public void setPosition(SimpleVector position) {
	}
}
