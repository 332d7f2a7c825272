// Stand-in for jPCT-AE's com.threed.jpct.TextureInfo (the renderer is not served).
package com.threed.jpct;

public class TextureInfo {
	/**
	 * The id is ignored in this stub; jPCT's TextureInfo keeps it as the texture to put on
	 * polygons.
	 */
	public TextureInfo(int textureId) {
	}
}
