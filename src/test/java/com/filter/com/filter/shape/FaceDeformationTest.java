/*
 * Feeds fake landmarks through ShadowTrackClass and checks where the face-shaping code places its
 * bulge centres and face points for each camera. point sets one landmark, picked by two ints, to
 * an x,y pair. reset runs before each test so a test sees only the points it sets. The expected
 * values show a mirror step followed by an x/y swap: x is mirrored for the front camera and y for
 * the back camera.
 */
package com.filter.com.filter.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.PointF;

import com.filter.AdjustFilterBack;
import com.filter.FilterParamEffectParamClass;
import com.norsavik.customfilter.OnceFilterBulgeFilter;
import com.norsavik.customfilter.appcs;
import com.telmetia.trackclass.ShadowTrackClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowTrackClass.class)
public class FaceDeformationTest {

    @Before
    public void noFaceYet() {
        ShadowTrackClass.reset();
    }

    @Test
    public void eyePresetBulgesTheFilterAtTheTrackedEyes() throws Exception {
        // Two eye landmarks at the same height, 0.4 apart horizontally.
        ShadowTrackClass.point(3, 5, 0.3f, 0.4f);
        ShadowTrackClass.point(3, 6, 0.7f, 0.4f);
        appcs.isBackCamera = false;
        AdjustFilterBack chain = new AdjustFilterBack(RuntimeEnvironment.getApplication());
        chain.setFilter(new FilterParamEffectParamClass(), null, "");
        // The shaping code reaches the chain through this shared field, so it has to be set before
        // setShape.
        appcs.mAdjustFilterBack = chain;

        // Shape 1 at strength 0.5; the bulge filter at index 0 receives the eye centres and sizes.
        BooShapeSf.getInstance(null).setShape(1, 0.5f);

        OnceFilterBulgeFilter bulge = (OnceFilterBulgeFilter) chain.getFilters().get(0);
        // the front camera mirrors x, then x and y change places
        assertPoint(0.4f, 0.7f, (PointF) field(bulge, "center2"));
        assertPoint(0.4f, 0.3f, (PointF) field(bulge, "center0"));
        assertEquals(0.015f, (Float) field(bulge, "radius2"), 1e-6f);
        assertEquals(0.225f, (Float) field(bulge, "scale0"), 1e-6f);
    }

    @Test
    public void backCameraMirrorsYAndPlacesCheeksBetweenTheirLandmarks() {
        ShadowTrackClass.point(3, 5, 0.3f, 0.4f);
        ShadowTrackClass.point(3, 6, 0.7f, 0.4f);
        ShadowTrackClass.point(5, 2, 0.2f, 0.6f);
        ShadowTrackClass.point(5, 4, 0.4f, 0.8f);
        ShadowTrackClass.point(5, 1, 0.6f, 0.6f);
        ShadowTrackClass.point(5, 3, 0.8f, 0.8f);
        appcs.isBackCamera = true;

        // Each cheek is the midpoint of its two landmarks, then mirrored in y and swapped.
        SuperMan face = new FaceDeformationMode().getSuperManWithFaceParam();

        // (0.3,0.4) mirrors to (0.3,0.6) and swaps to (0.6,0.3).
        assertPoint(0.6f, 0.3f, face.getpointLeftEye());
        // (0.2,0.6) and (0.4,0.8) average to (0.3,0.7), mirror to (0.3,0.3) and swap to (0.3,0.3).
        assertPoint(0.3f, 0.3f, face.getpointLeftCheek());
        // (0.6,0.6) and (0.8,0.8) average to (0.7,0.7), mirror to (0.7,0.3) and swap to (0.3,0.7).
        assertPoint(0.3f, 0.7f, face.getpointRightCheek());
    }

    @Test
    public void withoutTrackingNoShapeIsMade() {
        // With no landmarks set, one call returns null outright and the other returns an object
        // whose eye point is null.
        assertNull(new FaceDeformationMode().getOnlyWithFaceParam());
        assertNull(new FaceDeformationMode().getSuperManWithFaceParam().getpointLeftEye());
    }

    private static void assertPoint(float x, float y, PointF point) {
        assertEquals(x, point.x, 1e-6f);
        assertEquals(y, point.y, 1e-6f);
    }

    /**
     * getDeclaredField searches only the runtime class itself, not its superclasses.
     */
    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
