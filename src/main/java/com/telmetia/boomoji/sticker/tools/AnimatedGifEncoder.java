/*
 * Writes straight to the caller's stream with no buffering of its own. start writes the signature;
 * the first addFrame writes the logical screen and the optional loop block; each addFrame then
 * writes a control extension, an image descriptor, a local palette and the LZW data; finish writes
 * the trailer and flushes. Settings are read when frames are written, so setRepeat must come
 * before the first frame, while delay, transparency and disposal apply from the next frame on.
 */
package com.telmetia.boomoji.sticker.tools;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Writes an animated GIF (GIF89a) frame by frame: start, the settings, addFrame for each frame,
 * finish. Each frame gets its own 256-entry colour table, built by median cut over its colours
 * reduced to 5 bits a channel, and is compressed with GIF's variable-length LZW. The logical
 * screen takes the size of the first frame.
 */
public class AnimatedGifEncoder {

    /**
     * Codes are at most 12 bits wide, so 4096 codes in all; when next reaches it, the dictionary
     * is cleared instead of grown.
     */
    private static final int MAX_CODES = 4096;
    private static final int PALETTE_SIZE = 256;

    /**
     * Owned by the caller: finish flushes it but never closes it.
     */
    private OutputStream out;
    /**
     * Set by start and cleared by finish; addFrame refuses frames outside that span.
     */
    private boolean started;
    /**
     * Makes the first addFrame after start write the logical screen, sized to that frame.
     */
    private boolean firstFrame;
    /** -1 writes no loop block (play once); 0 loops for ever; n loops n times. */
    private int repeat = -1;
    /** Frame delay in hundredths of a second. */
    private int delay;
    private boolean hasTransparent;
    /**
     * Holds only the 24 colour bits, so it can be compared with a pixel masked the same way.
     */
    private int transparentRgb;
    /** true: each frame is cleared to the background before the next; false: frames stack. */
    private boolean restoreBackground;

    /**
     * Writes the signature at once and returns false on a null stream or a write failure, with
     * started left false. Calling it again begins a new image on the new stream and keeps the
     * settings.
     */
    public boolean start(OutputStream os) {
        if (os == null) {
            return false;
        }
        out = os;
        firstFrame = true;
        try {
            writeString("GIF89a");
        } catch (IOException e) {
            return false;
        }
        started = true;
        return true;
    }

    public void setRepeat(int iter) {
        // Negative values are ignored, so once set the loop count cannot go back to play-once.
        if (iter >= 0) {
            repeat = iter;
        }
    }

    /**
     * @param ms delay after each frame, in milliseconds (GIF keeps hundredths).
     */
    public void setDelay(int ms) {
        // Rounds to the nearest hundredth: 100 ms gives 10, 15 ms gives 2 and 4 ms gives 0.
        delay = Math.round(ms / 10.0f);
    }

    /**
     * Pixels of this colour (alpha ignored) and pixels less than half opaque are written
     * transparent.
     */
    public void setTransparent(int color) {
        // Transparency cannot be switched off again; from here on, one palette entry of every
        // frame is kept for it.
        hasTransparent = true;
        transparentRgb = color & 0xffffff;
    }

    public void setbackground(boolean restore) {
        restoreBackground = restore;
    }

    /**
     * Returns false for a null bitmap, before start, or after a write error; a failure mid-frame
     * leaves a partial frame in the stream. A frame of another size than the first is still placed
     * at the top left with its own size.
     */
    public boolean addFrame(Bitmap im) {
        if (im == null || !started) {
            return false;
        }
        int width = im.getWidth();
        int height = im.getHeight();
        int[] argb = new int[width * height];
        // Pixels come row by row with stride width, so pixel (x, y) sits at index y * width + x.
        im.getPixels(argb, 0, width, 0, 0, width, height);
        try {
            if (firstFrame) {
                writeScreen(width, height);
                firstFrame = false;
            }
            // With transparency the last entry, 255, is kept free: quantize gets 255 colours and
            // maps transparent pixels to index 255.
            int transparentIndex = hasTransparent ? PALETTE_SIZE - 1 : -1;
            byte[] palette = new byte[PALETTE_SIZE * 3];
            byte[] indexed = quantize(argb, palette, hasTransparent ? PALETTE_SIZE - 1 : PALETTE_SIZE);
            // graphic control extension: disposal, transparency, delay
            out.write(0x21);
            out.write(0xf9);
            out.write(4);
            // Packed byte: disposal 2 (restore to background) or 1 (leave in place) in bits 2-4
            // and the transparency flag in bit 0; restoring with transparency gives 9.
            out.write(((restoreBackground ? 2 : 1) << 2) | (transparentIndex >= 0 ? 1 : 0));
            writeShort(delay);
            // The index byte must be present even without transparency, so 0 is written then, and
            // the cleared flag tells the reader to ignore it.
            out.write(Math.max(transparentIndex, 0));
            out.write(0);
            // image descriptor with a local colour table of 256 entries
            out.write(0x2c);
            writeShort(0);
            writeShort(0);
            writeShort(width);
            writeShort(height);
            // Local table flag plus size code 7, meaning 2^(7+1) = 256 entries, which matches the
            // 768 palette bytes written next even when fewer colours are used.
            out.write(0x80 | 7);
            out.write(palette);
            // A fresh writer per frame, so no dictionary or pending bits carry over between
            // frames.
            new LzwWriter(out).compress(indexed);
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * started is cleared before the trailer is written, so even a failed finish needs a new start
     * before more frames are accepted.
     */
    public boolean finish() {
        if (!started) {
            return false;
        }
        started = false;
        try {
            out.write(0x3b);
            out.flush();
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    private void writeScreen(int width, int height) throws IOException {
        writeShort(width);
        writeShort(height);
        // The colour resolution field is 7, meaning 8 bits; the two zeros that follow are the
        // background index and the pixel aspect ratio.
        out.write(0x70); // no global colour table, 8 bits of colour resolution
        out.write(0);
        out.write(0);
        // Loop block: an 11-byte application id, then a 3-byte sub-block holding id 1 and the
        // little-endian loop count, where 0 means loop for ever.
        if (repeat >= 0) {
            out.write(0x21);
            out.write(0xff);
            out.write(11);
            writeString("NETSCAPE2.0");
            out.write(3);
            out.write(1);
            writeShort(repeat);
            out.write(0);
        }
    }

    /**
     * Fills palette with at most maxColors colours of the frame and returns each pixel's palette
     * index; transparent pixels get index maxColors.
     */
    private byte[] quantize(int[] argb, byte[] palette, int maxColors) {
        // One counter per 15-bit colour, 32768 in all, with per-channel sums of the full 8-bit
        // values, so each palette entry can be the true mean of its pixels.
        int[] count = new int[1 << 15];
        long[] sums = new long[(1 << 15) * 3];
        boolean[] transparent = new boolean[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            // A pixel leaves the palette when its alpha is under 128 or it matches the colour key;
            // 0x7fffffff has alpha 127 and becomes transparent.
            if (hasTransparent && (Color.alpha(c) < 128 || (c & 0xffffff) == transparentRgb)) {
                transparent[i] = true;
                continue;
            }
            int bucket = bucket(c);
            count[bucket]++;
            sums[bucket * 3] += Color.red(c);
            sums[bucket * 3 + 1] += Color.green(c);
            sums[bucket * 3 + 2] += Color.blue(c);
        }
        int used = 0;
        for (int n : count) {
            if (n > 0) {
                used++;
            }
        }
        int[] buckets = new int[used];
        // Used buckets are gathered in ascending order; the boxes below are ranges over this
        // array.
        for (int b = 0, k = 0; b < count.length; b++) {
            if (count[b] > 0) {
                buckets[k++] = b;
            }
        }
        // median cut: boxes are ranges of buckets; split the widest until there are enough
        int[] boxStart = new int[maxColors + 1];
        // Box i spans buckets[boxStart[i]] up to, not including, buckets[boxStart[i+1]], so
        // boxStart needs one slot more than there are boxes. With no opaque pixel there are no
        // boxes and the palette stays all zero.
        int boxes = used > 0 ? 1 : 0;
        boxStart[1] = used;
        while (boxes < maxColors) {
            int widest = -1;
            int widestChannel = 0;
            int widestRange = 0;
            // Chooses the box and channel with the largest 5-bit spread, the first one found
            // winning a tie; single-bucket boxes report 0 and are never chosen.
            for (int box = 0; box < boxes; box++) {
                for (int channel = 0; channel < 3; channel++) {
                    int range = range(buckets, boxStart[box], boxStart[box + 1], channel);
                    if (range > widestRange) {
                        widest = box;
                        widestChannel = channel;
                        widestRange = range;
                    }
                }
            }
            if (widest < 0) {
                break; // every box holds one colour
            }
            int from = boxStart[widest];
            int to = boxStart[widest + 1];
            sortByChannel(buckets, from, to, widestChannel);
            int half = 0;
            for (int k = from; k < to; k++) {
                half += count[buckets[k]];
            }
            // The split falls where the running pixel count first reaches half the box, kept
            // between from+1 and to-1 so both halves keep a bucket. Counts 4, 4, 4, 4 give half 8;
            // seen goes 4 then 8, so split stops at from+2.
            half /= 2;
            int split = from + 1;
            for (int seen = count[buckets[from]]; split < to - 1 && seen < half; split++) {
                seen += count[buckets[split]];
            }
            // Shifts the later box starts up one slot to open room for the new boundary.
            System.arraycopy(boxStart, widest + 1, boxStart, widest + 2, boxes - widest);
            boxStart[widest + 1] = split;
            boxes++;
        }
        // Maps every used bucket to the number of its box, which is also its palette index.
        int[] paletteIndex = new int[1 << 15];
        for (int box = 0; box < boxes; box++) {
            long n = 0;
            long r = 0;
            long g = 0;
            long b = 0;
            for (int k = boxStart[box]; k < boxStart[box + 1]; k++) {
                int bucket = buckets[k];
                paletteIndex[bucket] = box;
                n += count[bucket];
                r += sums[bucket * 3];
                g += sums[bucket * 3 + 1];
                b += sums[bucket * 3 + 2];
            }
            // The pixel-weighted mean of the box from the 8-bit sums; n is never 0 because every
            // box holds at least one used bucket.
            palette[box * 3] = (byte) (r / n);
            palette[box * 3 + 1] = (byte) (g / n);
            palette[box * 3 + 2] = (byte) (b / n);
        }
        byte[] indexed = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            // Pixels are looked up by their 5-bit bucket, so all pixels of a bucket share one
            // entry. With maxColors 256 no pixel is marked transparent, so 256 never reaches the
            // byte cast.
            indexed[i] = (byte) (transparent[i] ? maxColors : paletteIndex[bucket(argb[i])]);
        }
        return indexed;
    }

    /**
     * 5 bits per channel with red highest: 0xffff0000 gives 31 << 10 = 31744.
     */
    private static int bucket(int color) {
        return ((Color.red(color) >> 3) << 10) | ((Color.green(color) >> 3) << 5) | (Color.blue(color) >> 3);
    }

    /**
     * Channel 0 is red, 1 green and 2 blue, read back from the layout that bucket builds.
     */
    private static int channel(int bucket, int channel) {
        return (bucket >> (10 - 5 * channel)) & 0x1f;
    }

    /**
     * A box of a single bucket reports 0, which is what keeps it from being split.
     */
    private static int range(int[] buckets, int from, int to, int channel) {
        int min = 31;
        int max = 0;
        for (int k = from; k < to; k++) {
            int v = channel(buckets[k], channel);
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        return to - from > 1 ? max - min : 0;
    }

    /**
     * Puts the channel value in bits 15-19 above the bucket, so a plain int sort orders by that
     * channel with ties broken by bucket; the mask then restores the buckets.
     */
    private static void sortByChannel(int[] buckets, int from, int to, int channel) {
        for (int k = from; k < to; k++) {
            buckets[k] |= channel(buckets[k], channel) << 15;
        }
        Arrays.sort(buckets, from, to);
        for (int k = from; k < to; k++) {
            buckets[k] &= 0x7fff;
        }
    }

    /**
     * GIF numbers are 16-bit little-endian; bits above 65535 are lost.
     */
    private void writeShort(int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    /**
     * Each char keeps only its low byte, so only ASCII text comes out intact.
     */
    private void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            out.write((byte) s.charAt(i));
        }
    }

    /**
     * GIF's LZW for 8-bit pixels: codes start at 9 bits and grow to 12; a full table is cleared.
     * Codes are packed least significant bit first into sub-blocks of at most 255 bytes.
     */
    private static class LzwWriter {
        /**
         * For 8-bit pixels the clear code is 2^8 and the end code follows it, so the first free
         * code is 258.
         */
        private static final int CLEAR = 256;
        private static final int END = 257;
        /**
         * 8192 slots for at most 4096 - 258 = 3838 stored strings, so linear probing always
         * reaches a free slot.
         */
        private static final int HASH_SIZE = 8192;

        private final OutputStream out;
        /**
         * A key is the prefix code shifted left by 8 plus the next pixel, and -1 marks an empty
         * slot; codes holds the code given to that string.
         */
        private final int[] keys = new int[HASH_SIZE];
        private final int[] codes = new int[HASH_SIZE];
        /**
         * Bytes waiting to go out as one data sub-block, whose length byte allows at most 255.
         */
        private final byte[] block = new byte[255];
        private int blockLength;
        /**
         * Pending output bits, lowest first; bitCount says how many of them are valid.
         */
        private int bits;
        private int bitCount;
        private int codeSize;
        private int next;

        LzwWriter(OutputStream out) {
            this.out = out;
        }

        /**
         * Keeps prefix as the code of the longest known string; when prefix plus pixel is unknown,
         * prefix is written and the new string gets the next code. Pixels 5, 5, 5 write CLEAR, 5,
         * 258 (the pair 5, 5) and END.
         */
        void compress(byte[] pixels) throws IOException {
            // 8 because pixels are bytes, which is why codes start at 9 bits.
            out.write(8); // minimum code size
            reset();
            write(CLEAR);
            if (pixels.length > 0) {
                // The mask turns the signed byte back into 0-255.
                int prefix = pixels[0] & 0xff;
                for (int i = 1; i < pixels.length; i++) {
                    int c = pixels[i] & 0xff;
                    int key = (prefix << 8) | c;
                    int slot = find(key);
                    if (keys[slot] == key) {
                        prefix = codes[slot];
                        continue;
                    }
                    write(prefix);
                    if (next < MAX_CODES) {
                        grow();
                        keys[slot] = key;
                        codes[slot] = next++;
                    } else {
                        write(CLEAR);
                        reset();
                    }
                    prefix = c;
                }
                write(prefix);
                // Keeps the width in step with the reader, whose table gains one more entry after
                // reading the last code, before END is written.
                if (next < MAX_CODES) {
                    grow();
                }
            }
            write(END);
            // Writes the last partial byte; its unused high bits are zero.
            if (bitCount > 0) {
                put(bits & 0xff);
            }
            flushBlock();
            // A zero-length sub-block ends the frame's image data.
            out.write(0);
        }

        /** The reader widens its codes once the next free code needs another bit. */
        private void grow() {
            // Before code 512 is handed out, codeSize goes from 9 to 10; at 4096 no code is handed
            // out, so it never passes 12.
            if (next == (1 << codeSize)) {
                codeSize++;
            }
        }

        /**
         * Empties the dictionary and returns to 9-bit codes with 258 as the first free code.
         */
        private void reset() {
            Arrays.fill(keys, -1);
            codeSize = 9;
            next = END + 1;
        }

        private int find(int key) {
            // Keeps the top 13 bits of the 32-bit product as the first slot; a collision walks
            // forward and wraps at 8192.
            int slot = (key * 0x9e3779b1 >>> 19) & (HASH_SIZE - 1);
            while (keys[slot] != -1 && keys[slot] != key) {
                slot = (slot + 1) & (HASH_SIZE - 1);
            }
            return slot;
        }

        private void write(int code) throws IOException {
            // New bits go above the bits already pending; at most 7 pending plus 12 new fit in an
            // int.
            bits |= code << bitCount;
            bitCount += codeSize;
            while (bitCount >= 8) {
                put(bits & 0xff);
                bits >>>= 8;
                bitCount -= 8;
            }
        }

        private void put(int b) throws IOException {
            block[blockLength++] = (byte) b;
            if (blockLength == block.length) {
                flushBlock();
            }
        }

        /**
         * An empty block is skipped, since a zero length byte would end the image data early.
         */
        private void flushBlock() throws IOException {
            if (blockLength > 0) {
                out.write(blockLength);
                out.write(block, 0, blockLength);
                blockLength = 0;
            }
        }
    }
}
