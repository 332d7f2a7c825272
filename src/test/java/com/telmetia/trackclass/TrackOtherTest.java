/*
 * Checks on Robolectric that TrackOther.getYUV420sp writes a 2×2 bitmap to appcs.initFaceYUV as
 * NV21: four luma bytes, then one V, U pair for the whole block.
 */
package com.telmetia.trackclass;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.norsavik.customfilter.appcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackOtherTest {

    @Test
    public void bitmapBecomesNv21ForTheFaceTracker() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(new int[] { Color.WHITE, Color.BLACK, Color.RED, Color.BLUE }, 0, 2, 0, 0, 2, 2);
        // Cleared so the wait below ends only on this call's bytes.
        appcs.initFaceYUV = null;

        new TrackOther(RuntimeEnvironment.getApplication()).getYUV420sp(2, 2, bitmap);
        // Polls up to 200 × 10 ms = 2 s, since the bytes may arrive after the call returns.
        for (int i = 0; i < 200 && appcs.initFaceYUV == null; i++) Thread.sleep(10);

        // Y of white, black, red, blue, then V and U taken from the top-left (white) pixel
        assertArrayEquals(new byte[] { (byte) 235, 16, 82, 41, (byte) 128, (byte) 128 }, appcs.initFaceYUV);
    }
}
