package com.telmetia.trackclass;

import android.content.Context;
import android.graphics.Bitmap;

import com.norsavik.customfilter.appcs;

/** 其他方式 
 * Bitmap to YUV
 */
public class TrackOther {
	private Context mContext;

	public TrackOther(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Work runs on a new thread and this returns at once. The result reaches appcs.initFaceYUV
	 * only when that thread ends. scaled is recycled there, so callers must not use it afterwards.
	 * inputWidth and inputHeight must fit inside the bitmap or getPixels throws.
	 */
	public void getYUV420sp(final int inputWidth, final int inputHeight,
			final Bitmap scaled) {
		new Thread() {
			public void run() {
				int[] argb = new int[inputWidth * inputHeight];

				scaled.getPixels(argb, 0, inputWidth, 0, 0, inputWidth,
						inputHeight);

				int width = inputWidth;
				int height = inputHeight;

				// NV21 size is a full Y plane plus a half-size interleaved VU plane, e.g. 640x480
				// gives 307200 + 153600 = 460800 bytes.
				byte[] yuv = new byte[width * height * 3 / 2];

				encodeYUV420SP(yuv, argb, width, height);
				scaled.recycle();
				appcs.initFaceYUV = yuv;

			}
		}.start();
	}

	/**
	 * 
	 * @param yuv420sp
	 *            inputxNV21
	 * @param rgb
	 *            inputxBitmap
	 * @param width
	 * @param height
	 * @Description: RGB转YUV420sp
	 */
	private static void encodeYUV420SP(byte[] yuv420sp, int[] rgb, int width,
			int height) {

		final int frameSize = width * height;

		int yIndex = 0;
		// VU pairs start right after the Y plane.
		int uvIndex = frameSize;

		int alpha, R, G, B, Y, U, V;
		int index = 0;
		for (int j = 0; j < height; j++) {
			for (int i = 0; i < width; i++) {

				alpha = (rgb[index] & 0xff000000) >> 24; // alpha is not used obviously
				R = (rgb[index] & 0xff0000) >> 16;
				G = (rgb[index] & 0xff00) >> 8;
				B = (rgb[index] & 0xff) >> 0;

				// well known RGB to YUV algorithm
				Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
				// White (255,255,255) gives Y 235, U 128, V 128, and black gives Y 16, so Y stays
				// in the 16..235 range.
				U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
				V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

				// NV21 has a plane of Y and interleaved planes of VU each
				// sampled by a factor of 2
				// meaning for every 4 Y pixels there are 1 V and 1 U. Note the
				// sampling is every other
				// pixel AND every other scanline.
				yuv420sp[yIndex++] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));
				// Chroma is taken from the top-left pixel of each 2x2 block, not averaged, and V
				// is written before U as NV21 requires.
				if (j % 2 == 0 && i % 2 == 0) {
					yuv420sp[uvIndex++] = (byte) ((V < 0) ? 0
							: ((V > 255) ? 255 : V));
					yuv420sp[uvIndex++] = (byte) ((U < 0) ? 0
							: ((U > 255) ? 255 : U));
				}

				index++;
			}
		}
	}

	/**
	 * This also runs on its own thread and stores into appcs.initFaceYUV. Bytes go out as R, G, B
	 * per pixel with alpha dropped, and scaled is not recycled here.
	 */
	public void ConvertToByte(final Bitmap scaled) {
		new Thread() {
			public void run() {

				int inputWidth = scaled.getWidth();
				int inputHeight = scaled.getHeight();

				int[] argb = new int[inputWidth * inputHeight];

				scaled.getPixels(argb, 0, inputWidth, 0, 0, inputWidth,
						inputHeight);

				byte[] byteArray = new byte[inputWidth * inputHeight * 4];

				int count = 0;

				for (int i = 0; i < argb.length; i++) {

					int x = argb[i];

					byteArray[count + 0] = (byte) (x >> 16 & 0xff);
					byteArray[count + 1] = (byte) (x >> 8 & 0xff);
					byteArray[count + 2] = (byte) (x & 0xff);

					count += 3;
				}
				appcs.initFaceYUV = byteArray;

			}
		}.start();

	}

}
