/*
 * Drives DrawBitmap with a sticker animation and a fake face, and checks that successive
 * PlaySystemFilter calls draw successive frames onto the overlay bitmap of the filter chain. The
 * first test sets the shared appcs state the drawing code reads: the selected catalog entry, the
 * face flag, and a chain with a null filter. It waits for BitmapCache1 to load the frames, then
 * draws three times. LEGACY graphics mode makes shadowOf(bitmap).getDescription record what was
 * drawn, so each frame's file path can be found in it. The second test checks the cache key used
 * for a frame far into a long animation.
 */
package com.soldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;

import com.filter.AdjustFilterBack;
import com.filter.FilterParamItemClass;
import com.filter.FilterParamMainClass;
import com.filter.FilterParamSecondClass;
import com.norsavik.customfilter.appcs;
import com.telmetia.trackclass.ShadowTrackClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowTrackClass.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class FrameCompositingTest {

    @Before
    public void noFaceYet() {
        ShadowTrackClass.reset();
    }

    @Test
    public void stickerFramesAreDrawnInTurnOnTheOverlayOfTheFilter() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Frame files go under the source base path in a folder named after the item's base_path.
        File frames = new File(FileManage.getInstance(context).getSourceBasePath(), "snow");
        frames.mkdirs();
        for (int i = 0; i < 2; i++) {
            // i = 0 and 1 give flake00000 and flake00001, counting up from the animation name for
            // the two frames.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", new File(frames, "flake0000" + i + ".png"));
        }
        FilterParamItemClass flake = new FilterParamItemClass();
        flake.setanimation_name("flake00000");
        flake.setbase_path("snow");
        flake.setall_frames(2);
        flake.setb_has_normal_animation(true);
        FilterParamSecondClass effect = new FilterParamSecondClass();
        effect.addfilterParamItemClass(flake);
        FilterParamMainClass entry = new FilterParamMainClass();
        entry.setfilterParamSecondClass(effect);
        // The drawing code reads the selected effect from this static list at index selitem.
        appcs.mFilterParamMainClassArray = new ArrayList<FilterParamMainClass>();
        appcs.mFilterParamMainClassArray.add(entry);
        appcs.selitem = 0;
        appcs.initface = true;
        appcs.mAdjustFilterBack = new AdjustFilterBack(context);
        // A chain with a null filter; index 1 is the two-input filter whose overlay bitmap
        // receives the stickers.
        appcs.mAdjustFilterBack.setNullFilter(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        // face rect: left, right, top, chin, bottom landmarks
        ShadowTrackClass.point(10, 10, 0.3f, 0.5f);
        ShadowTrackClass.point(10, 9, 0.7f, 0.5f);
        ShadowTrackClass.point(11, 1, 0.5f, 0.8f);
        ShadowTrackClass.point(14, 1, 0.5f, 0.2f);
        ShadowTrackClass.point(2, 10, 0.5f, 0.2f);

        DrawBitmap drawBitmap = DrawBitmap.getInstance(context);
        drawBitmap.setParamer(effect, "snow");
        // Waits up to about 5 s for the cache to start, then for the second frame to be cached, so
        // both frames are ready before drawing.
        for (int i = 0; i < 500 && !BitmapCache1.getInstance(context).GetStart(); i++) Thread.sleep(10);
        String first = new File(frames, "flake00000.png").getPath(), second = new File(frames, "flake00001.png").getPath();
        for (int i = 0; i < 500 && BitmapCache1.getInstance(context).getBitmapFromLruCache(second) == null; i++) Thread.sleep(10);

        String[] drawn = new String[3];
        // Three draws cycle through two frames: first, second, then first again.
        for (int i = 0; i < 3; i++) {
            drawBitmap.PlaySystemFilter();
            Bitmap overlay = ((GPUImageTwoInputFilter) appcs.mAdjustFilterBack.getFilters().get(1)).getBitmap();
            // The overlay has the preview's width and height swapped.
            assertEquals(appcs.preViewHeight, overlay.getWidth());
            assertEquals(appcs.preViewWidth, overlay.getHeight());
            // In LEGACY mode the description records the drawing calls, including the file path of
            // each decoded bitmap drawn onto the overlay.
            drawn[i] = shadowOf(overlay).getDescription();
        }
        // assertTrue prints the description when it fails, which shows what was drawn instead.
        assertTrue(drawn[0], drawn[0].contains(first));
        assertTrue(drawn[1], drawn[1].contains(second));
        assertTrue(drawn[2], drawn[2].contains(first));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a sandbox of its own: the frame cache singletons start afresh here
    public void theLastChunkOfALongAnimationIsCachedUnderItsFrameName() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        File frames = new File(FileManage.getInstance(context).getSourceBasePath(), "glow");
        frames.mkdirs();
        // Only the last frame exists; with 1500 frames, frame 1499 lies in the last chunk loaded,
        // and it has to be cached under that file's full path.
        File last = new File(frames, "glow01499.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", last);
        FilterParamItemClass glow = new FilterParamItemClass();
        glow.setanimation_name("glow00000");
        glow.setbase_path("glow");
        // 1500 frames means names from glow00000 up to glow01499.
        glow.setall_frames(1500);
        glow.setb_has_normal_animation(true);
        FilterParamSecondClass effect = new FilterParamSecondClass();
        effect.addfilterParamItemClass(glow);

        // No catalog or chain setup is needed; setParamer alone starts loading the frames.
        DrawBitmap.getInstance(context).setParamer(effect, "glow");

        // Polls for up to about 5 s, and the assertion after it fails with a null if the frame
        // never arrives.
        for (int i = 0; i < 500 && BitmapCache1.getInstance(context).getBitmapFromLruCache(last.getPath()) == null; i++) Thread.sleep(10);
        assertNotNull(BitmapCache1.getInstance(context).getBitmapFromLruCache(last.getPath()));
    }
}
