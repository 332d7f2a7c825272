// Stand-in for jPCT-AE's com.threed.jpct.Config (the renderer is not served): the settings callers set.
package com.threed.jpct;

public class Config {
	public static int maxPolysVisible = 4096;
	public static float farPlane = 1000;
	public static float nearPlane = 1;
}
