/*
 * Plain public fields with no checks; each stays null or 0 until assigned.
 */
package com.zalrano;

import com.threed.jpct.Texture;

/**
 * One frame of a face-mask animation: its index in the sequence, its texture and the file name it
 * came from.
 */
public class faceTextureClass {
	public int index;
	public Texture texture;
	public String texturename;
}
