// Stand-in for the native face finder behind android.media.FaceDetector (a Robolectric shadow; see below).
package android.media;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Stand-in for the platform face detector's native part (libFFTEm), which Robolectric lacks, so
 * every picture had no face. Registered in src/test/resources/robolectric.properties (shadows).
 * A picture that is not all one colour holds one face, placed from the picture's size: its mid
 * point at the centre, its eyes a quarter of the width apart, facing the camera, with full
 * confidence; a picture of one colour holds none. As the platform's, the bitmap must have the size
 * the detector was made for, and the faces array room for maxFaces.
 */
@Implements(FaceDetector.class)
public class ShadowFaceDetector {
    @RealObject
    private FaceDetector realDetector;
    private int width;
    private int height;
    private int maxFaces;

    @Implementation
    protected void __constructor__(int width, int height, int maxFaces) {
        this.width = width;
        this.height = height;
        this.maxFaces = maxFaces;
    }

    @Implementation
    protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            throw new IllegalArgumentException("bitmap size doesn't match initialization");
        }
        if (faces.length < maxFaces) {
            throw new IllegalArgumentException("faces[] smaller than maxFaces");
        }
        if (maxFaces < 1 || oneColour(bitmap)) {
            return 0;
        }
        try {
            if (faces[0] == null) {
                Constructor<FaceDetector.Face> make = FaceDetector.Face.class.getDeclaredConstructor(FaceDetector.class);
                make.setAccessible(true);
                faces[0] = make.newInstance(realDetector);
            }
            set(faces[0], "mConfidence", 1f);
            set(faces[0], "mMidPointX", width / 2f);
            set(faces[0], "mMidPointY", height / 2f);
            set(faces[0], "mEyesDist", width / 4f);
            set(faces[0], "mPoseEulerX", 0f);
            set(faces[0], "mPoseEulerY", 0f);
            set(faces[0], "mPoseEulerZ", 0f);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Never more than one face, while the platform's detector can return up to maxFaces faces
        // found in the picture.
        return 1;
    }

    private static boolean oneColour(Bitmap bitmap) {
        int[] row = new int[bitmap.getWidth()];
        int first = bitmap.getPixel(0, 0);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            bitmap.getPixels(row, 0, row.length, 0, y, row.length, 1);
            for (int pixel : row) {
                if (pixel != first) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void set(FaceDetector.Face face, String name, float value) throws ReflectiveOperationException {
        Field field = FaceDetector.Face.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setFloat(face, value);
    }
}
