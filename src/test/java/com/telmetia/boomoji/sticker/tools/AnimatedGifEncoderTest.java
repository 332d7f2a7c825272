/*
 * Encodes two 128×128 frames with AnimatedGifEncoder into memory and decodes the bytes with the
 * JDK's ImageIO GIF reader. The first frame is random pixels from a 200-entry palette, with
 * patches of white and of fully transparent pixels. Every opaque pixel must come back exact, and
 * both patches must come back with alpha 0. The second frame has more colours than a GIF palette
 * holds, so it is checked only within a per-channel error bound. The first frame's metadata is
 * then read for delay, disposal, transparency and the looping block.
 */
package com.telmetia.boomoji.sticker.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Node;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

/**
 * The GIF the sticker GIFs are made with must read back in another decoder (the JDK's) with its
 * frames, colours, transparency, delay, disposal and looping.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimatedGifEncoderTest {

    @Test
    public void framesDecodeWithTheirPixelsAndTiming() throws Exception {
        int size = 128;
        // 200 colours in random order: an exact palette, and enough codes to fill LZW's table
        int[] colours = new int[200];
        for (int i = 0; i < colours.length; i++) {
            // Red steps 0..224 by 32 over 8 values, green 0..160 by 40 over 5, and blue 0..192 by
            // 48 over 5, so all 200 colours are distinct and none is white. For example, i = 9
            // gives rgb(32, 40, 0).
            colours[i] = Color.rgb((i % 8) * 32, ((i / 8) % 5) * 40, (i / 40) * 48);
        }
        // A fixed seed keeps the noise, and so any failure, the same on every run.
        Random random = new Random(7);
        int[] noise = new int[size * size];
        for (int i = 0; i < noise.length; i++) {
            noise[i] = colours[random.nextInt(colours.length)];
        }
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < 10; x++) {
                noise[y * size + x] = Color.WHITE; // the transparent colour
                // This patch covers rows 20..29, so it never overlaps the white patch in rows
                // 0..9.
                noise[(y + 20) * size + x] = Color.TRANSPARENT; // no alpha
            }
        }
        // 4096 colours: more than a palette holds
        int[] gradient = new int[size * size];
        for (int i = 0; i < gradient.length; i++) {
            int x = i % size;
            int y = i / size;
            gradient[i] = Color.rgb(x * 2, y * 2, (x + y) % 256);
        }

        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        AnimatedGifEncoder encoder = new AnimatedGifEncoder();
        encoder.start(gif);
        // setRepeat(0) must reappear below as a NETSCAPE loop count of 0. The 100 ms delay is
        // written in hundredths of a second, so it reads back as 10.
        encoder.setRepeat(0);
        encoder.setDelay(100);
        encoder.setTransparent(0xffffffff);
        encoder.setbackground(true);
        encoder.addFrame(bitmap(noise, size));
        encoder.addFrame(bitmap(gradient, size));
        // A null frame adds nothing, since the reader below finds only two images.
        encoder.addFrame(null);
        encoder.finish();

        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(gif.toByteArray())));
        // Passing true makes the reader scan the whole stream to count the frames.
        assertEquals(2, reader.getNumImages(true));

        BufferedImage first = reader.read(0);
        assertEquals(size, first.getWidth());
        for (int i = 0; i < noise.length; i++) {
            int decoded = first.getRGB(i % size, i / size);
            if (noise[i] == Color.WHITE || noise[i] == Color.TRANSPARENT) {
                // Both the colour set as transparent and the zero-alpha pixels must decode with
                // alpha 0; their RGB is not checked.
                assertEquals(0, decoded >>> 24);
            } else {
                assertEquals(noise[i], decoded);
            }
        }
        BufferedImage second = reader.read(1);
        int worst = 0;
        for (int i = 0; i < gradient.length; i++) {
            int decoded = second.getRGB(i % size, i / size);
            worst = Math.max(worst, Math.abs(Color.red(decoded) - Color.red(gradient[i])));
            worst = Math.max(worst, Math.abs(Color.green(decoded) - Color.green(gradient[i])));
            worst = Math.max(worst, Math.abs(Color.blue(decoded) - Color.blue(gradient[i])));
        }
        // The gradient must be squeezed into one palette of at most 256 entries, so each channel
        // may be off by up to 40.
        assertTrue("colour error " + worst, worst <= 40);

        IIOMetadataNode frame = (IIOMetadataNode) reader.getImageMetadata(0).getAsTree("javax_imageio_gif_image_1.0");
        IIOMetadataNode control = (IIOMetadataNode) frame.getElementsByTagName("GraphicControlExtension").item(0);
        assertEquals("10", control.getAttribute("delayTime"));
        assertEquals("restoreToBackgroundColor", control.getAttribute("disposalMethod"));
        assertEquals("TRUE", control.getAttribute("transparentColorFlag"));
        IIOMetadataNode loop = (IIOMetadataNode) frame.getElementsByTagName("ApplicationExtension").item(0);
        assertEquals("NETSCAPE", loop.getAttribute("applicationID"));
        byte[] loopCount = (byte[]) loop.getUserObject();
        // The loop data holds a 1 followed by the count as two little-endian bytes, so bytes 1 and
        // 2 give the count, where 0 means loop forever.
        assertEquals(0, loopCount[1] | loopCount[2] << 8);
    }

    private static Bitmap bitmap(int[] pixels, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }
}
