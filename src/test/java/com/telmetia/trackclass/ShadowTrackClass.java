/*
 * A Robolectric shadow that replaces TrackClass's calls with static state a test fills in. point
 * stores a landmark under the key "group.index", and the getters hand back those landmarks, the
 * rotation and the action units. The state is static and shared by every tracker instance, so each
 * test calls reset first.
 */
package com.telmetia.trackclass;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The face tracker of a test: it reports the landmarks and pose the test gives it. */
@Implements(TrackClass.class)
public class ShadowTrackClass {
    public static final Map<String, float[]> points = new HashMap<String, float[]>();
    public static float[] rotation, actionUnits;

    static {
        reset();
    }

    /** Each test that uses the tracker starts from here: no face found. */
    public static void reset() {
        points.clear();
        rotation = new float[] { 0, 0, 0 };
        actionUnits = new float[23];
    }

    public static void point(int group, int index, float x, float y) {
        points.put(group + "." + index, new float[] { x, y });
    }

    @Implementation
    protected static String GetStatus() {
        return "OK";
    }

    @Implementation
    protected static float[] GetFPPos(int group, int index) {
        // Returns null for a landmark that was never set.
        return points.get(group + "." + index);
    }

    @Implementation
    protected boolean DataIsNuLL() {
        // No landmarks means no face, whatever the rotation and action units hold.
        return points.isEmpty();
    }

    @Implementation
    protected float[] GetfaceRotation() {
        return rotation;
    }

    @Implementation
    protected float[] GetactionUnits() {
        return actionUnits;
    }
}
