// Stand-in for jPCT-AE's com.threed.jpct.FrameBuffer (the renderer is not served): a size and a
// render target; it shows nothing.
package com.threed.jpct;

public class FrameBuffer {
	private final int width, height;

	public FrameBuffer(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean isInitialized() {
		return true;
	}

	public void setRenderTarget(Texture texture) {
	}

	/**
	 * display draws nothing here, while jPCT-AE's shows the rendered frame.
	 */
	public void display() {
	}

	public void dispose() {
	}

	public void freeMemory() {
	}
}
