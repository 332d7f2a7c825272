// Stand-in for jPCT-AE's com.threed.jpct.RGBColor (the renderer is not served): with nothing drawn,
// no colour is kept.
package com.threed.jpct;

public class RGBColor {
	public RGBColor(int r, int g, int b) {
	}

	public RGBColor(int r, int g, int b, int a) {
	}
}
