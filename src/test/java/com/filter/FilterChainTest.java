/*
 * Checks how the two filter-chain builders turn effect settings into GPUImage filter lists,
 * comparing the classes in order. The first test writes two blank 8x8 PNGs to the cache folder so
 * the colour-cube and mask steps find their files. It then checks that a camera frame set later
 * reaches only the last blend filter. The second test checks the boomoji chain with default
 * settings.
 */
package com.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;

import com.norsavik.customfilter.GPUImageAmatorkaFilter;
import com.norsavik.customfilter.GPUImageBlendForOnce;
import com.norsavik.customfilter.OnceFilterBulgeFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterChainTest {

    @Test
    public void effectParamsBuildTheChainAndTheOverlayGoesLast() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        File dir = context.getCacheDir();
        // Blank images are enough here; the test checks which filters are built and that a cube
        // bitmap is loaded, not any pixel values.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, "cube.png"));
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, "mask.png"));
        FilterParamEffectParamClass params = new FilterParamEffectParamClass();
        params.setb_use_color_cube(true);
        params.setcube_image_name("cube.png");
        params.setb_use_vignette(true);
        params.setb_use_mask1(true);
        params.setmask_type1(1);
        params.setmask_image_name1("mask.png");
        AdjustFilterBack chain = new AdjustFilterBack(context);

        // The folder path ends in a separator because the image names are given on their own.
        chain.setFilter(params, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), dir.getPath() + "/");

        // The bulge filter heads the chain even though no face setting is turned on here, and the
        // overlay blend comes after the mask blend.
        assertEquals(Arrays.asList(OnceFilterBulgeFilter.class, GPUImageAmatorkaFilter.class,
                GPUImageVignetteFilter.class, GPUImageBlendForOnce.class, GPUImageBlendForOnce.class),
                kinds(chain.getFilters()));
        // The colour cube filter holds the cube image loaded from the folder.
        assertNotNull(((GPUImageAmatorkaFilter) chain.getFilters().get(1)).getBitmap());
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // setBitmap goes to the overlay only: index 4 takes the frame, while the mask blend at
        // index 3 keeps its own image.
        chain.setBitmap(frame);
        assertSame(frame, ((GPUImageTwoInputFilter) chain.getFilters().get(4)).getBitmap());
        assertNotSame(frame, ((GPUImageTwoInputFilter) chain.getFilters().get(3)).getBitmap());
    }

    @Test
    public void boomojiChainPassesThroughWhenNoEffectIsOn() {
        AdjustFilterBackBoo chain = new AdjustFilterBackBoo(RuntimeEnvironment.getApplication());

        // With every effect off the chain is still not empty; a blend stays ahead of a plain
        // GPUImageFilter, which passes frames through unchanged.
        chain.setFilter(new FilterClass(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        assertEquals(Arrays.asList(GPUImageBlendForOnce.class, GPUImageFilter.class), kinds(chain.getFilters()));
    }

    /**
     * Maps filters to their runtime classes so the whole list can be compared in one assertEquals;
     * subclasses appear as themselves, not as their base class.
     */
    private static List<Class<?>> kinds(List<GPUImageFilter> filters) {
        List<Class<?>> kinds = new ArrayList<Class<?>>();
        for (GPUImageFilter filter : filters) kinds.add(filter.getClass());
        return kinds;
    }
}
