// Stand-in for jPCT-AE's com.threed.jpct.NPOTTexture (the renderer is not served): a render
// target texture of any size.
package com.threed.jpct;

public class NPOTTexture extends Texture {
	public NPOTTexture(int width, int height, RGBColor color) {
	}
}
