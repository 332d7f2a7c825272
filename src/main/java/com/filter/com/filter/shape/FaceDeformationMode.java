/*
 * Turns face-tracking landmark positions from the TrackClass singleton into parameter objects for
 * a set of face-warping effects. Each public getter checks DataIsNuLL first, reads points with
 * GetFPPos, and mirrors each one according to appcs.isBackCamera. It may combine pairs of points
 * through the private midpoint and reflection helpers, then swaps x and y and stores the points
 * with fixed radius and scale constants in a new shape object. The getters share no state with one
 * another, and the tracker and appcs statics are their only inputs. Three getters return null when
 * tracking data is absent; the rest return an object whose setters were never called.
 */
package com.filter.com.filter.shape;

import android.graphics.PointF;

import com.telmetia.trackclass.TrackClass;
import com.norsavik.customfilter.appcs;

/**
 * Instances have no fields, so one instance can serve any number of calls. Each result reflects
 * the tracking data and camera flag as they are at the moment of that call, and calling twice can
 * give different points.
 */
public class FaceDeformationMode {

    /**
     * Returns null when DataIsNuLL reports true, so callers must check the result before use.
     * Otherwise it returns a new OnlyTwoEyes holding the points read from GetFPPos(3, 5) and
     * GetFPPos(3, 6), each mirrored and swapped, with the same radius and scale on both sides.
     */
    public OnlyTwoEyes getOnlyWithFaceParam() {
        // Stays null unless the guarded branch runs, which is what the method returns when no
        // tracking data is present.
        OnlyTwoEyes onlyTwoEyes = null;

        // Reads go ahead only when DataIsNuLL() does not return true. Every GetFPPos call in this
        // class sits inside a check like this one, so no landmark is read before it.
        if (TrackClass.getInstance().DataIsNuLL() != true) {
            // Each returned array is read at index 0 for x and index 1 for y. It must hold at
            // least two elements, or the read throws ArrayIndexOutOfBoundsException.
            float[] aEyeLeft = TrackClass.getInstance().GetFPPos(3, 5);
            float[] aEyeRight = TrackClass.getInstance().GetFPPos(3, 6);

            float xLeft, yLeft, xRight, yRight;
            xLeft = aEyeLeft[0];
            yLeft = aEyeLeft[1];
            // With the front camera (isBackCamera false) x is mirrored as 1 - x; with the back
            // camera y is mirrored instead. For example, a front-camera x of 0.3 becomes 0.7. The
            // same rule is applied to every point read in this class, so points that are combined
            // later share one frame.
            if (!appcs.isBackCamera) {
                xLeft = 1 - xLeft;
            } else {
                yLeft = 1 - yLeft;
            }

            xRight = aEyeRight[0];
            yRight = aEyeRight[1];
            if (!appcs.isBackCamera) {
                xRight = 1 - xRight;
            } else {
                yRight = 1 - yRight;
            }

            // PointF is built as (y, x). The swap comes after mirroring, so the mirror always acts
            // on the tracker's own axes and not on the swapped ones.
            PointF pointLeftEye = new PointF(yLeft, xLeft);
            PointF pointRightEye = new PointF(yRight, xRight);

            // The object is created only after every read has succeeded, so a call without data
            // never produces a half-filled OnlyTwoEyes.
            onlyTwoEyes = new OnlyTwoEyes();
            onlyTwoEyes.setpointLeftEye(pointLeftEye);
            onlyTwoEyes.setpointRightEye(pointRightEye);
            // Both eyes get radius 0.03 and scale 0.45, so the two sides are configured
            // identically.
            onlyTwoEyes.setfLeftEyeRadius(0.03f);
            onlyTwoEyes.setfLeftEyeScale(0.45f);
            onlyTwoEyes.setfRightEyeRadius(0.03f);
            onlyTwoEyes.setfRightEyeScale(0.45f);
        }


        return onlyTwoEyes;
    }

    /**
     * Unlike getOnlyWithFaceParam, this always returns a non-null SuperMan, because the object is
     * created before the data check; with no data none of its setters run. With data it sets two
     * eye points from (3, 5) and (3, 6) and two cheek points, each the midpoint of a pair of
     * group-5 points.
     */
    public SuperMan getSuperManWithFaceParam() {
        SuperMan superMan = new SuperMan();
        if (TrackClass.getInstance().DataIsNuLL() != true) {
            float[] aLEyeLeft = TrackClass.getInstance().GetFPPos(3, 5);
            float[] aLEyeRight = TrackClass.getInstance().GetFPPos(3, 6);

            float xLeft, yLeft, xRight, yRight;
            xLeft = aLEyeLeft[0];
            yLeft = aLEyeLeft[1];
            if (!appcs.isBackCamera) {
                xLeft = 1 - xLeft;
            } else {
                yLeft = 1 - yLeft;
            }

            xRight = aLEyeRight[0];
            yRight = aLEyeRight[1];
            if (!appcs.isBackCamera) {
                xRight = 1 - xRight;
            } else {
                yRight = 1 - yRight;
            }


            // GetFPPos(5, 2) and (5, 4) are averaged into pointCheekLeft at the midpoint call
            // below; their names as Left and Right only tell them apart.
            float[] aCentreCheekLeft = TrackClass.getInstance().GetFPPos(5, 2);
            float[] aCentreCheekRight = TrackClass.getInstance().GetFPPos(5, 4);

            float xCentreLeft, yCentreLeft, xCentreRight, yCentreRight;
            xCentreLeft = aCentreCheekLeft[0];
            yCentreLeft = aCentreCheekLeft[1];
            if (!appcs.isBackCamera) {
                xCentreLeft = 1 - xCentreLeft;
            } else {
                yCentreLeft = 1 - yCentreLeft;
            }
            xCentreRight = aCentreCheekRight[0];
            yCentreRight = aCentreCheekRight[1];
            if (!appcs.isBackCamera) {
                xCentreRight = 1 - xCentreRight;
            } else {
                yCentreRight = 1 - yCentreRight;
            }

            // These points stay in the tracker's axis order, because the midpoint is taken before
            // the swap.
            PointF pointCheekCentreLeft = new PointF(xCentreLeft, yCentreLeft);
            PointF pointCheekCentreRight = new PointF(xCentreRight, yCentreRight);

            // Averaging treats x and y separately, so taking the midpoint before swapping gives
            // the same result as swapping first. Example: (0.2, 0.6) and (0.4, 0.8) give (0.3,
            // 0.7).
            PointF pointCheekLeft = getNewCenterPointWithPoint1(pointCheekCentreLeft, pointCheekCentreRight);


            // The second pair, GetFPPos(5, 1) and (5, 3), feeds pointCheekRight. Each cheek value
            // therefore blends two tracker points rather than using one directly.
            float[] aCheekLeft = TrackClass.getInstance().GetFPPos(5, 1);
            float[] aCheekRight = TrackClass.getInstance().GetFPPos(5, 3);

            float xCheekLeft, yCheekLeft, xCheekRight, yCheekRight;
            xCheekLeft = aCheekLeft[0];
            yCheekLeft = aCheekLeft[1];
            if (!appcs.isBackCamera) {
                xCheekLeft = 1 - xCheekLeft;
            } else {
                yCheekLeft = 1 - yCheekLeft;
            }
            xCheekRight = aCheekRight[0];
            yCheekRight = aCheekRight[1];
            if (!appcs.isBackCamera) {
                xCheekRight = 1 - xCheekRight;
            } else {
                yCheekRight = 1 - yCheekRight;
            }

            PointF pointCheekLeft1 = new PointF(xCheekLeft, yCheekLeft);
            PointF pointCheekRight1 = new PointF(xCheekRight, yCheekRight);

            // Same midpoint rule as pointCheekLeft. The two results are independent, so the two
            // midpoint calls can be computed in either order.
            PointF pointCheekRight = getNewCenterPointWithPoint1(pointCheekLeft1, pointCheekRight1);


            // The eyes are swapped straight from the mirrored scalars. The cheeks are swapped by
            // reading the fields of their midpoint PointF objects in reverse order.
            PointF pointLeftEye = new PointF(yLeft, xLeft);
            PointF pointRightEye = new PointF(yRight, xRight);

            PointF pointtLeftCheek = new PointF(pointCheekLeft.y, pointCheekLeft.x);
            PointF potnitRightCheek = new PointF(pointCheekRight.y, pointCheekRight.x);


            superMan.setpointLeftCheek(pointtLeftCheek);
            superMan.setpointLeftEye(pointLeftEye);
            superMan.setpointRightCheek(potnitRightCheek);
            superMan.setpointRightEye(pointRightEye);
            // Cheeks get radius 0.065 and eyes 0.02; the values are identical for left and right.
            superMan.setfLeftCheekRadius(0.065f);
            superMan.setfLeftEyeRadius(0.02f);
            superMan.setfRightCheekRadius(0.065f);
            superMan.setfRightEyeRadius(0.02f);

            // Cheek scale 0.2 and eye scale 0.45 are set independently of the radii above.
            superMan.setfLeftCheekScale(0.2f);
            superMan.setfLeftEyeScale(0.45f);
            superMan.setfRightCheekScale(0.2f);
            superMan.setfRightEyeScale(0.45f);
        }
        return superMan;
    }

    /**
     * Always returns a non-null AoBaMa. With tracking data it sets one mouth point from
     * GetFPPos(2, 2) and two side points, each the midpoint of a pair drawn from groups 3 and 8.
     * The mouth, left side and right side all get radius 0.14375.
     */
    public AoBaMa getAoBaMaWithFaceParam() {
        AoBaMa mouthShape = new AoBaMa();
        if (TrackClass.getInstance().DataIsNuLL() != true) {
            // The mouth point is used on its own. It goes through no helper, only the mirror and
            // the swap.
            float[] aMouth = TrackClass.getInstance().GetFPPos(2, 2);
            float xMouth, yMouth;
            xMouth = aMouth[0];
            yMouth = aMouth[1];
            if (!appcs.isBackCamera) {
                xMouth = 1 - xMouth;
            } else {
                yMouth = 1 - yMouth;
            }


            // The side midpoints mix groups: (3, 12) with (8, 3) for pointCheekLeft, and (3, 7)
            // with (8, 4) for pointCheekRight, the latter at the second midpoint call.
            float[] aCentreCheekLeft = TrackClass.getInstance().GetFPPos(3, 12);
            float[] aCentreCheekRight = TrackClass.getInstance().GetFPPos(8, 3);

            float xCentreLeft, yCentreLeft, xCentreRight, yCentreRight;
            xCentreLeft = aCentreCheekLeft[0];
            yCentreLeft = aCentreCheekLeft[1];
            if (!appcs.isBackCamera) {
                xCentreLeft = 1 - xCentreLeft;
            } else {
                yCentreLeft = 1 - yCentreLeft;
            }

            xCentreRight = aCentreCheekRight[0];
            yCentreRight = aCentreCheekRight[1];
            if (!appcs.isBackCamera) {
                xCentreRight = 1 - xCentreRight;
            } else {
                yCentreRight = 1 - yCentreRight;
            }

            PointF pointCheekCentreLeft = new PointF(xCentreLeft, yCentreLeft);
            PointF pointCheekCentreRight = new PointF(xCentreRight, yCentreRight);

            // The midpoint is taken in unswapped coordinates and swapped into pointtLeftCheek
            // below. Example: (0.3, 0.5) and (0.7, 0.5) give (0.5, 0.5), which becomes (0.5, 0.5)
            // after the swap as well.
            PointF pointCheekLeft = getNewCenterPointWithPoint1(pointCheekCentreLeft, pointCheekCentreRight);


            float[] aCheekLeft = TrackClass.getInstance().GetFPPos(3, 7);
            float[] aCheekRight = TrackClass.getInstance().GetFPPos(8, 4);

            float xCheekLeft, yCheekLeft, xCheekRight, yCheekRight;
            xCheekLeft = aCheekLeft[0];
            yCheekLeft = aCheekLeft[1];
            if (!appcs.isBackCamera) {
                xCheekLeft = 1 - xCheekLeft;
            } else {
                yCheekLeft = 1 - yCheekLeft;
            }
            xCheekRight = aCheekRight[0];
            yCheekRight = aCheekRight[1];
            if (!appcs.isBackCamera) {
                xCheekRight = 1 - xCheekRight;
            } else {
                yCheekRight = 1 - yCheekRight;
            }

            PointF pointCheekLeft1 = new PointF(xCheekLeft, yCheekLeft);
            PointF pointCheekRight1 = new PointF(xCheekRight, yCheekRight);

            PointF pointCheekRight = getNewCenterPointWithPoint1(pointCheekLeft1, pointCheekRight1);


            // Only the mouth point is swapped from scalars here; the two side points are swapped
            // from their midpoint objects on the next lines.
            PointF pointMouth = new PointF(yMouth, xMouth);

            PointF pointtLeftCheek = new PointF(pointCheekLeft.y, pointCheekLeft.x);
            PointF potnitRightCheek = new PointF(pointCheekRight.y, pointCheekRight.x);


            mouthShape.setpointMouth(pointMouth);
            mouthShape.setfMouthRadius(0.14375f);
            // (float) (0.1 / 0.4) divides in double and then narrows, giving 0.25f. The right-side
            // scale below uses the same expression.
            mouthShape.setfMouthLeftScale((float) (0.1 / 0.4));
            mouthShape.setpointMouthLeft(pointtLeftCheek);
            mouthShape.setfMouthLeftRadius(0.14375f);
            mouthShape.setfMouthRightRadius((float) (0.1 / 0.4));
            mouthShape.setpointMouthRight(potnitRightCheek);
            mouthShape.setfMouthRightRadius(0.14375f);
            mouthShape.setfMouthRightScale((float) (0.1 / 0.4));

            // All three aspect ratios are set to the constant 1.0 and take no input from the
            // tracker.
            mouthShape.setfAspectRatio(1.0f);
            mouthShape.setfAspectRatio1(1.0f);
            mouthShape.setfAspectRatio2(1.0f);

        }

        // If DataIsNuLL returned true, the object comes back exactly as its constructor left it.
        return mouthShape;
    }

    /**
     * Returns null when there is no tracking data. Otherwise it builds a mouth point as the
     * midpoint of GetFPPos(2, 2) and (2, 3), and two mouth-side points by reflecting group-9
     * points through group-2 points. It also reads two eye points, then stores all five with fixed
     * radii and scales.
     */
    public Awkward getAwkwardWithFaceParam() {
        // Null is the result unless the guarded branch reaches the construction below.
        Awkward mAwkward = null;

        if (TrackClass.getInstance().DataIsNuLL() != true) {
            float[] aMouth = TrackClass.getInstance().GetFPPos(2, 2);
            float[] aCentreMouth = TrackClass.getInstance().GetFPPos(2, 3);

            float xMouth, yMouth, xCentreMouth, yCentreMouth;
            xMouth = aMouth[0];
            yMouth = aMouth[1];
            if (!appcs.isBackCamera) {
                xMouth = 1 - xMouth;
            } else {
                yMouth = 1 - yMouth;
            }
            xCentreMouth = aCentreMouth[0];
            yCentreMouth = aCentreMouth[1];
            if (!appcs.isBackCamera) {
                xCentreMouth = 1 - xCentreMouth;
            } else {
                yCentreMouth = 1 - yCentreMouth;
            }


            // Both mouth inputs are kept in the tracker's axis order, because the midpoint and the
            // swap are separate steps.
            PointF pointRealMouth = new PointF(xMouth, yMouth);
            PointF pointCenterMouth = new PointF(xCentreMouth, yCentreMouth);
            // pointMouth lies halfway between the two mouth reads. Example: (0.48, 0.70) and
            // (0.52, 0.74) give (0.50, 0.72).
            PointF pointMouth = getNewCenterPointWithPoint1(pointRealMouth, pointCenterMouth);

            float[] aCheekLeft = TrackClass.getInstance().GetFPPos(9, 2);
            float[] aCheekLeftCentre = TrackClass.getInstance().GetFPPos(2, 4);

            float xCheekLeft, yCheekLeft, xCheekCentreLeft, yCheekCentreCLeft;
            xCheekLeft = aCheekLeft[0];
            yCheekLeft = aCheekLeft[1];
            if (!appcs.isBackCamera) {
                xCheekLeft = 1 - xCheekLeft;
            } else {
                yCheekLeft = 1 - yCheekLeft;
            }

            xCheekCentreLeft = aCheekLeftCentre[0];
            yCheekCentreCLeft = aCheekLeftCentre[1];
            if (!appcs.isBackCamera) {
                xCheekCentreLeft = 1 - xCheekCentreLeft;
            } else {
                yCheekCentreCLeft = 1 - yCheekCentreCLeft;
            }

            PointF pointCheekLeft = new PointF(xCheekLeft, yCheekLeft);
            PointF pointCheekLeftCenter = new PointF(xCheekCentreLeft, yCheekCentreCLeft);

            // The reflection puts pointMouthLeft on the far side of pointCheekLeftCenter from
            // pointCheekLeft, at the same distance. Example: (0.40, 0.55) reflected through (0.45,
            // 0.50) gives (0.50, 0.45).
            PointF pointMouthLeft = getNewExtensionPointWithPoint1(pointCheekLeft, pointCheekLeftCenter);


            // The right side repeats the left construction, with (9, 1) reflected through (2, 5).
            float[] aCheekRight = TrackClass.getInstance().GetFPPos(9, 1);
            float[] aCheekRightCentre = TrackClass.getInstance().GetFPPos(2, 5);

            float xCheekRight, yCheekRight, xCheekCentreRight, yCheekCentreCRight;
            xCheekRight = aCheekRight[0];
            yCheekRight = aCheekRight[1];
            if (!appcs.isBackCamera) {
                xCheekRight = 1 - xCheekRight;
            } else {
                yCheekRight = 1 - yCheekRight;
            }

            xCheekCentreRight = aCheekRightCentre[0];
            yCheekCentreCRight = aCheekRightCentre[1];
            if (!appcs.isBackCamera) {
                xCheekCentreRight = 1 - xCheekCentreRight;
            } else {
                yCheekCentreCRight = 1 - yCheekCentreCRight;
            }

            PointF pointCheekRight = new PointF(xCheekRight, yCheekRight);
            PointF pointCheekRightCenter = new PointF(xCheekCentreRight, yCheekCentreCRight);
            PointF pointMouthRight = getNewExtensionPointWithPoint1(pointCheekRight, pointCheekRightCenter);


            // All three computed points are swapped together only here, after every helper call,
            // so the helpers never see swapped coordinates.
            PointF pointMouth1 = new PointF(pointMouth.y, pointMouth.x);
            PointF pointLeftMouth1 = new PointF(pointMouthLeft.y, pointMouthLeft.x);
            PointF pointRightMouth1 = new PointF(pointMouthRight.y, pointMouthRight.x);


            // Here the left eye takes GetFPPos(3, 6) and the right eye (3, 5), the reverse of the
            // pairing in getOnlyWithFaceParam and getSuperManWithFaceParam.
            float[] aEyeLeft = TrackClass.getInstance().GetFPPos(3, 6);
            float[] aEyeRight = TrackClass.getInstance().GetFPPos(3, 5);

            float xEyeLeft, yEyeLeft, xEyeRight, yEyeRight;
            xEyeLeft = aEyeLeft[0];
            yEyeLeft = aEyeLeft[1];
            if (!appcs.isBackCamera) {
                xEyeLeft = 1 - xEyeLeft;
            } else {
                yEyeLeft = 1 - yEyeLeft;
            }

            xEyeRight = aEyeRight[0];
            yEyeRight = aEyeRight[1];
            if (!appcs.isBackCamera) {
                xEyeRight = 1 - xEyeRight;
            } else {
                yEyeRight = 1 - yEyeRight;
            }

            PointF pointLeftEye = new PointF(yEyeLeft, xEyeLeft);
            PointF pointRightEye = new PointF(yEyeRight, xEyeRight);


            // Created only after all reads, so a call without data returns null rather than a
            // partly set Awkward.
            mAwkward = new Awkward();

            mAwkward.setpointMouth(pointMouth1);
            // The constants evaluate in double and narrow to float: 0.07 / 0.5 = 0.14, 0.175 / 0.5
            // = 0.35, 0.07 / 0.56 = 0.125, and 0.03 / 0.3 * 0.25 = 0.025.
            mAwkward.setfMouthRadius((float) (0.07 / 0.5));
            mAwkward.setfMouthLeftScale((float) (0.175 / 0.5));
            mAwkward.setpointMouthLeft(pointLeftMouth1);
            mAwkward.setfMouthLeftRadius((float) (0.07 / 0.56));
            mAwkward.setfMouthRightRadius((float) (0.175 / 0.5));
            mAwkward.setpointMouthRight(pointRightMouth1);
            mAwkward.setfMouthRightRadius((float) (0.07 / 0.56));
            mAwkward.setfMouthRightScale((float) (0.175 / 0.5));
            mAwkward.setpointLeftEye(pointLeftEye);
            mAwkward.setfLeftEyeRadius((float) (0.03 / 0.3 * 0.25));
            mAwkward.setfLeftEyeScale((float) (0.175 / 0.5));
            mAwkward.setpointRightEye(pointRightEye);
            mAwkward.setfRightEyeRadius((float) (0.03 / 0.3 * 0.25));
            mAwkward.setfRightEyeScale((float) (0.175 / 0.5));

            // All five aspect ratios get 1.0, independent of the face points.
            mAwkward.setfAspectRatio(1.0f);
            mAwkward.setfAspectRatio1(1.0f);
            mAwkward.setfAspectRatio2(1.0f);
            mAwkward.setfAspectRatio3(1.0f);
            mAwkward.setfAspectRatio4(1.0f);
        }
        return mAwkward;
    }

    /**
     * Returns null when there is no tracking data. Otherwise it sets eye points, again pairing
     * left with (3, 6) and right with (3, 5). It also sets two cheek points, each reflected
     * through a group-5 point, with a negative cheek scale.
     */
    public FatMouse getFatMouseWithFaceParam() {
        FatMouse fatMouse = null;
        if (TrackClass.getInstance().DataIsNuLL() != true) {
            float[] aEyeLeft = TrackClass.getInstance().GetFPPos(3, 6);
            float[] aEyeRight = TrackClass.getInstance().GetFPPos(3, 5);

            float xEyeLeft, yEyeLeft, xEyeRight, yEyeRight;
            xEyeLeft = aEyeLeft[0];
            yEyeLeft = aEyeLeft[1];
            if (!appcs.isBackCamera) {
                xEyeLeft = 1 - xEyeLeft;
            } else {
                yEyeLeft = 1 - yEyeLeft;
            }

            xEyeRight = aEyeRight[0];
            yEyeRight = aEyeRight[1];
            if (!appcs.isBackCamera) {
                xEyeRight = 1 - xEyeRight;
            } else {
                yEyeRight = 1 - yEyeRight;
            }

            // The eye points are swapped straight from the mirrored scalars and use no helper.
            PointF pointLeftEye = new PointF(yEyeLeft, xEyeLeft);
            PointF pointRightEye = new PointF(yEyeRight, xEyeRight);


            // The left cheek reflects GetFPPos(4, 6) through (5, 3); the right cheek reflects (4,
            // 5) through (5, 4).
            float[] aCheekLeft = TrackClass.getInstance().GetFPPos(4, 6);
            float[] aCheekLeftCentre = TrackClass.getInstance().GetFPPos(5, 3);

            float xCheekLeft, yCheekLeft, xCheekCentreLeft, yCheekCentreCLeft;
            xCheekLeft = aCheekLeft[0];
            yCheekLeft = aCheekLeft[1];
            if (!appcs.isBackCamera) {
                xCheekLeft = 1 - xCheekLeft;
            } else {
                yCheekLeft = 1 - yCheekLeft;
            }

            xCheekCentreLeft = aCheekLeftCentre[0];
            yCheekCentreCLeft = aCheekLeftCentre[1];
            if (!appcs.isBackCamera) {
                xCheekCentreLeft = 1 - xCheekCentreLeft;
            } else {
                yCheekCentreCLeft = 1 - yCheekCentreCLeft;
            }

            PointF pointCheekLeft = new PointF(xCheekLeft, yCheekLeft);
            PointF pointCheekLeftCenter = new PointF(xCheekCentreLeft, yCheekCentreCLeft);
            // Example: (0.30, 0.60) reflected through (0.40, 0.55) gives (0.50, 0.50), which is
            // then swapped to (0.50, 0.50).
            PointF pointLeftCheek = getNewExtensionPointWithPoint1(pointCheekLeft, pointCheekLeftCenter);


            float[] aCheekRight = TrackClass.getInstance().GetFPPos(4, 5);
            float[] aCheekRightCentre = TrackClass.getInstance().GetFPPos(5, 4);

            float xCheekRight, yCheekRight, xCheekCentreRight, yCheekCentreCRight;
            xCheekRight = aCheekRight[0];
            yCheekRight = aCheekRight[1];
            if (!appcs.isBackCamera) {
                xCheekRight = 1 - xCheekRight;
            } else {
                yCheekRight = 1 - yCheekRight;
            }

            xCheekCentreRight = aCheekRightCentre[0];
            yCheekCentreCRight = aCheekRightCentre[1];
            if (!appcs.isBackCamera) {
                xCheekCentreRight = 1 - xCheekCentreRight;
            } else {
                yCheekCentreCRight = 1 - yCheekCentreCRight;
            }

            PointF pointCheekRight = new PointF(xCheekRight, yCheekRight);
            PointF pointCheekRightCenter = new PointF(xCheekCentreRight, yCheekCentreCRight);
            PointF pointRightCheek = getNewExtensionPointWithPoint1(pointCheekRight, pointCheekRightCenter);


            // The cheek reflections are swapped here, after both helper calls, in the same way as
            // the eye points above.
            PointF pointLeftCheek1 = new PointF(pointLeftCheek.y, pointLeftCheek.x);
            PointF pointRightCheek1 = new PointF(pointRightCheek.y, pointRightCheek.x);


            // Construction after the reads means that null is the only result when data is absent.
            fatMouse = new FatMouse();
            fatMouse.setpointLeftEye(pointLeftEye);
            fatMouse.setpointRightEye(pointRightEye);
            fatMouse.setpointLeftCheek(pointLeftCheek1);
            fatMouse.setpointRightCheek(pointRightCheek1);
            fatMouse.setfLeftEyeRadius(0.03f);
            fatMouse.setfRightEyeRadius(0.03f);
            fatMouse.setfLeftCheekRadius(0.16f);
            fatMouse.setfRightCheekRadius(0.16f);
            fatMouse.setfMouthRadius(0.1f);
            // 0.10 / (0.20 + 0.05) is 0.10 / 0.25, which narrows to 0.4f for both eyes.
            fatMouse.setfLeftEyeScale((float) (0.10 / (0.20 + 0.05)));
            fatMouse.setfRightEyeScale((float) (0.10 / (0.20 + 0.05)));
            // The cheek scale is negative, -0.14, opposite in sign to the eye scale, and is passed
            // to FatMouse unchanged.
            fatMouse.setfLeftCheekScale(-0.14f);
            fatMouse.setfRightCheekScale(-0.14f);

            fatMouse.setfAspectRatio(1.0f);
        }
        return fatMouse;
    }

    /**
     * Always returns a non-null BigMouth. The only point set is GetFPPos(2, 2), mirrored and
     * swapped, with radius 0.075 and scale 0.3.
     */
    public BigMouth getBigMouthWithFaceParam() {
        BigMouth bigMouth = new BigMouth();
        if (TrackClass.getInstance().DataIsNuLL() != true) {
            float[] aMouth = TrackClass.getInstance().GetFPPos(2, 2);

            float xMouth, yMouth;
            xMouth = aMouth[0];
            yMouth = aMouth[1];
            if (!appcs.isBackCamera) {
                xMouth = 1 - xMouth;
            } else {
                yMouth = 1 - yMouth;
            }


            // The swap happens at construction from the mirrored scalars, as in the other
            // single-point reads.
            PointF pointMouth = new PointF(yMouth, xMouth);

            bigMouth.setpointMouth(pointMouth);
            bigMouth.setfMouthRadius(0.075f);
            bigMouth.setfMouthScale(0.3f);
        }


        return bigMouth;
    }

    /**
     * Always returns a non-null SillyFace. Each cheek point is built in two steps: first the
     * midpoint of a pair of points, then a third point reflected through that midpoint.
     */
    public SillyFace getSillyFaceWithFaceParam() {
        SillyFace sillyFace = new SillyFace();
        if (TrackClass.getInstance().DataIsNuLL() != true) {
            float[] aCheeksLeft = TrackClass.getInstance().GetFPPos(3, 12);
            float[] aCheeksRight = TrackClass.getInstance().GetFPPos(9, 2);
            float[] aCheeksMouth = TrackClass.getInstance().GetFPPos(3, 8);

            float xCheeksLeft, yCheeksLeft, xCheeksRight, yCheeksRight, xCheeksMouth, yCheeksMouth;
            xCheeksLeft = aCheeksLeft[0];
            yCheeksLeft = aCheeksLeft[1];
            if (!appcs.isBackCamera) {
                xCheeksLeft = 1 - xCheeksLeft;
            } else {
                yCheeksLeft = 1 - yCheeksLeft;
            }
            xCheeksRight = aCheeksRight[0];
            yCheeksRight = aCheeksRight[1];
            if (!appcs.isBackCamera) {
                xCheeksRight = 1 - xCheeksRight;
            } else {
                yCheeksRight = 1 - yCheeksRight;
            }
            xCheeksMouth = aCheeksMouth[0];
            yCheeksMouth = aCheeksMouth[1];
            if (!appcs.isBackCamera) {
                xCheeksMouth = 1 - xCheeksMouth;
            } else {
                yCheeksMouth = 1 - yCheeksMouth;
            }

            PointF pointLeftCheek = new PointF(xCheeksLeft, yCheeksLeft);
            PointF pointRightCheek = new PointF(xCheeksRight, yCheeksRight);

            // pointCenterCheek is the midpoint of (3, 12) and (9, 2). pointLeftCheek is then
            // reused to hold the reflection of (3, 8) through it, so its first value is needed
            // only for this midpoint call, and the call must come first.
            PointF pointCenterCheek = getNewCenterPointWithPoint1(pointLeftCheek, pointRightCheek);

            PointF pointLeftMouth = new PointF(xCheeksMouth, yCheeksMouth);


            // Example: with midpoint (0.5, 0.5) and pointLeftMouth (0.3, 0.6), the reflection is
            // (0.7, 0.4).
            pointLeftCheek = getNewExtensionPointWithPoint1(pointLeftMouth, pointCenterCheek);


            // The right side repeats the pattern: (3, 7) and (9, 1) are averaged, and (3, 11) is
            // reflected through their midpoint.
            float[] aEyeLeft = TrackClass.getInstance().GetFPPos(3, 7);
            float[] aEyeRight = TrackClass.getInstance().GetFPPos(9, 1);
            float[] aEyeMouth = TrackClass.getInstance().GetFPPos(3, 11);

            float xEyeLeft, yEyeLeft, xEyeRight, yEyeRight, xEyeMouth, yEyeMouth;
            xEyeLeft = aEyeLeft[0];
            yEyeLeft = aEyeLeft[1];
            if (!appcs.isBackCamera) {
                xEyeLeft = 1 - xEyeLeft;
            } else {
                yEyeLeft = 1 - yEyeLeft;
            }
            xEyeRight = aEyeRight[0];
            yEyeRight = aEyeRight[1];
            if (!appcs.isBackCamera) {
                xEyeRight = 1 - xEyeRight;
            } else {
                yEyeRight = 1 - yEyeRight;
            }
            xEyeMouth = aEyeMouth[0];
            yEyeMouth = aEyeMouth[1];
            if (!appcs.isBackCamera) {
                xEyeMouth = 1 - xEyeMouth;
            } else {
                yEyeMouth = 1 - yEyeMouth;
            }

            PointF pointLeftEye = new PointF(xEyeLeft, yEyeLeft);
            PointF pointRightEye = new PointF(xEyeRight, yEyeRight);

            // pointCenterCheek and pointLeftMouth are overwritten here. The left result already
            // sits in pointLeftCheek, so reusing the variables leaves it unchanged.
            pointCenterCheek = getNewCenterPointWithPoint1(pointLeftEye, pointRightEye);

            pointLeftMouth = new PointF(xEyeMouth, yEyeMouth);

            PointF pointRightMouth = getNewExtensionPointWithPoint1(pointLeftMouth, pointCenterCheek);


            // pointRightMouth holds the right cheek result and is swapped into pointRightCheek1,
            // which feeds the right-cheek setter.
            PointF pointLeftCheek1 = new PointF(pointLeftCheek.y, pointLeftCheek.x);
            PointF pointRightCheek1 = new PointF(pointRightMouth.y, pointRightMouth.x);


            sillyFace.setpointLeftCheek(pointLeftCheek1);
            sillyFace.setpointRightCheek(pointRightCheek1);
            // Both cheeks get radius 0.072 and scale 0.20; no other fields of SillyFace are set
            // here.
            sillyFace.setfLeftCheekRadius(0.072f);
            sillyFace.setfLeftCheekScale(0.20f);
            sillyFace.setfRightCheekRadius(0.072f);
            sillyFace.setfRightCheekScale(0.20f);
        }

        return sillyFace;
    }

    /**
     * Always returns a non-null DevilFace. It builds four points by reflection: two mouth points
     * from group-10 points reflected through (9, 1) and (9, 2), and two cheek points from
     * GetFPPos(9, 3) reflected through (8, 8) and (8, 7).
     */
    public DevilFace getDevilFaceWithFaceParam() {
        DevilFace mDevilFace = new DevilFace();
        if (TrackClass.getInstance().DataIsNuLL() != true) {
            float[] aMouthLeft = TrackClass.getInstance().GetFPPos(10, 8);
            float[] aCentreLeft = TrackClass.getInstance().GetFPPos(9, 1);

            float xMouthLeft, yMouthLeft, xCentreLeft, yCentreLeft;
            xMouthLeft = aMouthLeft[0];
            yMouthLeft = aMouthLeft[1];
            if (!appcs.isBackCamera) {
                xMouthLeft = 1 - xMouthLeft;
            } else {
                yMouthLeft = 1 - yMouthLeft;
            }

            xCentreLeft = aCentreLeft[0];
            yCentreLeft = aCentreLeft[1];
            if (!appcs.isBackCamera) {
                xCentreLeft = 1 - xCentreLeft;
            } else {
                yCentreLeft = 1 - yCentreLeft;
            }

            PointF pointMouthLeft = new PointF(xMouthLeft, yMouthLeft);
            PointF pointCentreLeft = new PointF(xCentreLeft, yCentreLeft);


            // pointCheekLeft holds the reflection of the (10, 8) point through the (9, 1) point.
            // Despite its name, it feeds the left-mouth setter below.
            PointF pointCheekLeft = getNewExtensionPointWithPoint1(pointMouthLeft, pointCentreLeft);


            float[] aMouthRight = TrackClass.getInstance().GetFPPos(10, 7);
            float[] aCentreRight = TrackClass.getInstance().GetFPPos(9, 2);

            float xMouthRight, yMouthRight, xCentreRight, yCentreRight;
            xMouthRight = aMouthRight[0];
            yMouthRight = aMouthRight[1];
            if (!appcs.isBackCamera) {
                xMouthRight = 1 - xMouthRight;
            } else {
                yMouthRight = 1 - yMouthRight;
            }

            xCentreRight = aCentreRight[0];
            yCentreRight = aCentreRight[1];
            if (!appcs.isBackCamera) {
                xCentreRight = 1 - xCentreRight;
            } else {
                yCentreRight = 1 - yCentreRight;
            }

            PointF pointMouthRight = new PointF(xMouthRight, yMouthRight);
            PointF pointCentreRight = new PointF(xCentreRight, yCentreRight);


            PointF pointCheekRight = getNewExtensionPointWithPoint1(pointMouthRight, pointCentreRight);


            // The names are crossed here: pointCentreLeft1 holds the (9, 3) point and
            // pointMouthLeft1 the (8, 8) point, so the call below reflects (9, 3) through (8, 8).
            float[] aMouthLeft1 = TrackClass.getInstance().GetFPPos(9, 3);
            float[] aCentreLeft1 = TrackClass.getInstance().GetFPPos(8, 8);

            float xMouthLeft1, yMouthLeft1, xCentreLeft1, yCentreLeft1;
            xMouthLeft1 = aMouthLeft1[0];
            yMouthLeft1 = aMouthLeft1[1];
            if (!appcs.isBackCamera) {
                xMouthLeft1 = 1 - xMouthLeft1;
            } else {
                yMouthLeft1 = 1 - yMouthLeft1;
            }

            xCentreLeft1 = aCentreLeft1[0];
            yCentreLeft1 = aCentreLeft1[1];
            if (!appcs.isBackCamera) {
                xCentreLeft1 = 1 - xCentreLeft1;
            } else {
                yCentreLeft1 = 1 - yCentreLeft1;
            }

            PointF pointCentreLeft1 = new PointF(xMouthLeft1, yMouthLeft1);
            PointF pointMouthLeft1 = new PointF(xCentreLeft1, yCentreLeft1);


            // The first argument is the point being reflected and the second is the pivot,
            // whatever their names say.
            PointF pointCheekLeft1 = getNewExtensionPointWithPoint1(pointCentreLeft1, pointMouthLeft1);


            // The same (9, 3) point is read again and reflected through (8, 7) for the right
            // cheek, so both cheeks share one reflected point and differ only by pivot.
            float[] aMouthRight1 = TrackClass.getInstance().GetFPPos(9, 3);
            float[] aCentreRight1 = TrackClass.getInstance().GetFPPos(8, 7);

            float xMouthRight1, yMouthRight1, xCentreRight1, yCentreRight1;
            xMouthRight1 = aMouthRight1[0];
            yMouthRight1 = aMouthRight1[1];
            if (!appcs.isBackCamera) {
                xMouthRight1 = 1 - xMouthRight1;
            } else {
                yMouthRight1 = 1 - yMouthRight1;
            }

            xCentreRight1 = aCentreRight1[0];
            yCentreRight1 = aCentreRight1[1];
            if (!appcs.isBackCamera) {
                xCentreRight1 = 1 - xCentreRight1;
            } else {
                yCentreRight1 = 1 - yCentreRight1;
            }

            PointF pointMouthright1 = new PointF(xMouthRight1, yMouthRight1);
            PointF pointCentreright1 = new PointF(xCentreRight1, yCentreRight1);


            PointF pointCheekright1 = getNewExtensionPointWithPoint1(pointMouthright1, pointCentreright1);


            // 将x，y坐标互转
            PointF pointLeftMouth1 = new PointF(pointCheekLeft.y, pointCheekLeft.x);
            PointF pointRightMouth1 = new PointF(pointCheekRight.y, pointCheekRight.x);


            // pointCheekLeft1 and pointCheekright1 become the cheek points, while pointCheekLeft
            // and pointCheekRight above became the mouth points. The variable names therefore do
            // not match the setters they feed.
            PointF pointLeftCheek1 = new PointF(pointCheekLeft1.y, pointCheekLeft1.x);
            PointF pointRightCheek1 = new PointF(pointCheekright1.y, pointCheekright1.x);


            mDevilFace.setpointLeftCheek(pointLeftCheek1);
            mDevilFace.setpointRightCheek(pointRightCheek1);
            mDevilFace.setpointLeftMouth(pointLeftMouth1);
            mDevilFace.setpointRightMouth(pointRightMouth1);
            mDevilFace.setfLeftCheekRadius(0.072f);
            mDevilFace.setfRightCheekRadius(0.072f);
            mDevilFace.setfLeftMouthRadius(0.072f);
            mDevilFace.setfRightMouthRadius(0.072f);


            // Cheeks get scale -0.18, and mouths get 0.015 / 0.075, which is 0.2. All four regions
            // use radius 0.072.
            mDevilFace.setfLeftCheekScale(-0.18f);
            mDevilFace.setfRightCheekScale(-0.18f);
            mDevilFace.setfLeftMouthScale((float) (0.015 / 0.075));
            mDevilFace.setfRightMouthScale((float) (0.015 / 0.075));

        }

        return mDevilFace;
    }

    /**
     * Always returns a non-null ClashFace. The cheek points come from reflecting (9, 2) through
     * (8, 3) and (9, 1) through (8, 4); the single mouth point reflects (8, 2) through (2, 1).
     */
    public ClashFace getClashFaceWithFaceTrackingData() {
        ClashFace mClashFace = new ClashFace();
        if (TrackClass.getInstance().DataIsNuLL() != true) {
            float[] aCheekLeft = TrackClass.getInstance().GetFPPos(9, 2);
            float[] aCentreLeft = TrackClass.getInstance().GetFPPos(8, 3);

            float xCheekLeft, yCheekLeft, xCentreLeft, yCentreLeft;
            xCheekLeft = aCheekLeft[0];
            yCheekLeft = aCheekLeft[1];
            if (!appcs.isBackCamera) {
                xCheekLeft = 1 - xCheekLeft;
            } else {
                yCheekLeft = 1 - yCheekLeft;
            }

            xCentreLeft = aCentreLeft[0];
            yCentreLeft = aCentreLeft[1];
            if (!appcs.isBackCamera) {
                xCentreLeft = 1 - xCentreLeft;
            } else {
                yCentreLeft = 1 - yCentreLeft;
            }

            // pointMouthLeft holds the point read into aCheekLeft and is the point being
            // reflected; pointCentreLeft is the pivot.
            PointF pointMouthLeft = new PointF(xCheekLeft, yCheekLeft);
            PointF pointCentreLeft = new PointF(xCentreLeft, yCentreLeft);


            PointF pointCheekLeft = getNewExtensionPointWithPoint1(pointMouthLeft, pointCentreLeft);


            float[] aMouthRight = TrackClass.getInstance().GetFPPos(9, 1);
            float[] aCentreRight = TrackClass.getInstance().GetFPPos(8, 4);

            float xMouthRight, yMouthRight, xCentreRight, yCentreRight;
            xMouthRight = aMouthRight[0];
            yMouthRight = aMouthRight[1];
            if (!appcs.isBackCamera) {
                xMouthRight = 1 - xMouthRight;
            } else {
                yMouthRight = 1 - yMouthRight;
            }

            xCentreRight = aCentreRight[0];
            yCentreRight = aCentreRight[1];
            if (!appcs.isBackCamera) {
                xCentreRight = 1 - xCentreRight;
            } else {
                yCentreRight = 1 - yCentreRight;
            }

            PointF pointMouthRight = new PointF(xMouthRight, yMouthRight);
            PointF pointCentreRight = new PointF(xCentreRight, yCentreRight);


            // Example: (0.70, 0.40) reflected through (0.60, 0.45) gives (0.50, 0.50).
            PointF pointCheekRight = getNewExtensionPointWithPoint1(pointMouthRight, pointCentreRight);


            float[] aMouthLeft1 = TrackClass.getInstance().GetFPPos(8, 2);
            float[] aCentreLeft1 = TrackClass.getInstance().GetFPPos(2, 1);

            float xMouthLeft1, yMouthLeft1, xCentreLeft1, yCentreLeft1;
            xMouthLeft1 = aMouthLeft1[0];
            yMouthLeft1 = aMouthLeft1[1];
            if (!appcs.isBackCamera) {
                xMouthLeft1 = 1 - xMouthLeft1;
            } else {
                yMouthLeft1 = 1 - yMouthLeft1;
            }

            xCentreLeft1 = aCentreLeft1[0];
            yCentreLeft1 = aCentreLeft1[1];
            if (!appcs.isBackCamera) {
                xCentreLeft1 = 1 - xCentreLeft1;
            } else {
                yCentreLeft1 = 1 - yCentreLeft1;
            }

            // As in getDevilFaceWithFaceParam, the names are crossed: pointCentreLeft1 holds (8,
            // 2) and is the reflected point, while pointMouthLeft1 holds (2, 1) and is the pivot.
            PointF pointCentreLeft1 = new PointF(xMouthLeft1, yMouthLeft1);
            PointF pointMouthLeft1 = new PointF(xCentreLeft1, yCentreLeft1);


            PointF pointCheekLeft1 = getNewExtensionPointWithPoint1(pointCentreLeft1, pointMouthLeft1);

            // 将x，y坐标互换
            PointF pointLeftCheek1 = new PointF(pointCheekLeft.y, pointCheekLeft.x);
            PointF pointRightCheek1 = new PointF(pointCheekRight.y, pointCheekRight.x);
            // The single mouth point comes from pointCheekLeft1 alone; no right-hand counterpart
            // is computed.
            PointF pointMouth = new PointF(pointCheekLeft1.y, pointCheekLeft1.x);

            mClashFace.setpointLeftCheek(pointLeftCheek1);
            mClashFace.setpointRightCheek(pointRightCheek1);
            mClashFace.setpointMouth(pointMouth);
            // Cheeks get radius 0.072 and scale -0.2; the mouth gets radius 0.072 and scale 0.28.
            mClashFace.setfLeftCheekRadius(0.072f);
            mClashFace.setfLeftCheekScale(-0.2f);
            mClashFace.setfRightCheekRadius(0.072f);
            mClashFace.setfRightCheekScale(-0.2f);
            mClashFace.setfMouthRadius(0.072f);
            mClashFace.setfMouthScale(0.28f);

        }

        return mClashFace;
    }

    /**
     * Always returns a non-null UFOFace. Its mouth-side points are built as the cheek points of
     * getClashFaceWithFaceTrackingData. Its cheek points reflect (9, 15) through (4, 5) and (4,
     * 6), and its eye points are read directly from (3, 5) and (3, 6).
     */
    public UFOFace getUFOFaceWithFaceTrackingData() {
        UFOFace mUFOFace = new UFOFace();
        if (TrackClass.getInstance().DataIsNuLL() != true) {
            float[] aCheekLeft = TrackClass.getInstance().GetFPPos(9, 2);
            float[] aCentreLeft = TrackClass.getInstance().GetFPPos(8, 3);

            float xCheekLeft, yCheekLeft, xCentreLeft, yCentreLeft;
            xCheekLeft = aCheekLeft[0];
            yCheekLeft = aCheekLeft[1];
            if (!appcs.isBackCamera) {
                xCheekLeft = 1 - xCheekLeft;
            } else {
                yCheekLeft = 1 - yCheekLeft;
            }
            xCentreLeft = aCentreLeft[0];
            yCentreLeft = aCentreLeft[1];
            if (!appcs.isBackCamera) {
                xCentreLeft = 1 - xCentreLeft;
            } else {
                yCentreLeft = 1 - yCentreLeft;
            }

            PointF pointMouthLeft = new PointF(xCheekLeft, yCheekLeft);
            PointF pointCentreLeft = new PointF(xCentreLeft, yCentreLeft);


            PointF pointCheekLeft = getNewExtensionPointWithPoint1(pointMouthLeft, pointCentreLeft);


            float[] aMouthRight = TrackClass.getInstance().GetFPPos(9, 1);
            float[] aCentreRight = TrackClass.getInstance().GetFPPos(8, 4);

            float xMouthRight, yMouthRight, xCentreRight, yCentreRight;
            xMouthRight = aMouthRight[0];
            yMouthRight = aMouthRight[1];
            if (!appcs.isBackCamera) {
                xMouthRight = 1 - xMouthRight;
            } else {
                yMouthRight = 1 - yMouthRight;
            }
            xCentreRight = aCentreRight[0];
            yCentreRight = aCentreRight[1];
            if (!appcs.isBackCamera) {
                xCentreRight = 1 - xCentreRight;
            } else {
                yCentreRight = 1 - yCentreRight;
            }


            PointF pointMouthRight = new PointF(xMouthRight, yMouthRight);
            PointF pointCentreRight = new PointF(xCentreRight, yCentreRight);


            PointF pointCheekRight = getNewExtensionPointWithPoint1(pointMouthRight, pointCentreRight);


            // Both cheek reflections share the point (9, 15) and differ only in the pivot, so the
            // two results lie at equal distances from it on opposite sides of their pivots.
            float[] aMouthLeft1 = TrackClass.getInstance().GetFPPos(9, 15);
            float[] aCentreLeft1 = TrackClass.getInstance().GetFPPos(4, 5);

            float xMouthLeft1, yMouthLeft1, xCentreLeft1, yCentreLeft1;
            xMouthLeft1 = aMouthLeft1[0];
            yMouthLeft1 = aMouthLeft1[1];
            if (!appcs.isBackCamera) {
                xMouthLeft1 = 1 - xMouthLeft1;
            } else {
                yMouthLeft1 = 1 - yMouthLeft1;
            }

            xCentreLeft1 = aCentreLeft1[0];
            yCentreLeft1 = aCentreLeft1[1];
            if (!appcs.isBackCamera) {
                xCentreLeft1 = 1 - xCentreLeft1;
            } else {
                yCentreLeft1 = 1 - yCentreLeft1;
            }

            PointF pointCentreLeft1 = new PointF(xMouthLeft1, yMouthLeft1);
            PointF pointMouthLeft1 = new PointF(xCentreLeft1, yCentreLeft1);


            // pointLeftEye1 holds a reflection result and feeds the left-cheek setter despite its
            // name.
            PointF pointLeftEye1 = getNewExtensionPointWithPoint1(pointCentreLeft1, pointMouthLeft1);


            float[] aMouthRight1 = TrackClass.getInstance().GetFPPos(9, 15);
            float[] aCentreRight1 = TrackClass.getInstance().GetFPPos(4, 6);

            float xMouthRight1, yMouthRight1, xCentreRight1, yCentreRight1;
            xMouthRight1 = aMouthRight1[0];
            yMouthRight1 = aMouthRight1[1];
            if (!appcs.isBackCamera) {
                xMouthRight1 = 1 - xMouthRight1;
            } else {
                yMouthRight1 = 1 - yMouthRight1;
            }


            xCentreRight1 = aCentreRight1[0];
            yCentreRight1 = aCentreRight1[1];
            if (!appcs.isBackCamera) {
                xCentreRight1 = 1 - xCentreRight1;
            } else {
                yCentreRight1 = 1 - yCentreRight1;
            }


            PointF pointMouthRight1 = new PointF(xMouthRight1, yMouthRight1);
            PointF pointCentreRight1 = new PointF(xCentreRight1, yCentreRight1);

            PointF pointCheekRight1 = getNewExtensionPointWithPoint1(pointMouthRight1, pointCentreRight1);
            // 将x，y坐标互换
            PointF pointLeftMouth = new PointF(pointCheekLeft.y, pointCheekLeft.x);
            PointF pointRightMouth = new PointF(pointCheekRight.y, pointCheekRight.x);
            // The cheek points are swapped here from the reflection results, not from scalars.
            PointF pointLeftCheek1 = new PointF(pointLeftEye1.y, pointLeftEye1.x);
            PointF pointRightCheek1 = new PointF(pointCheekRight1.y, pointCheekRight1.x);


            // The eye points use no helper; they are mirrored and swapped directly into
            // pointLeftCEye and pointRightCEye.
            float[] aLeftEye1 = TrackClass.getInstance().GetFPPos(3, 5);
            float[] aRightEye1 = TrackClass.getInstance().GetFPPos(3, 6);

            float xLeftEye1, yLeftEye1, xRightEye1, yRightEye1;
            xLeftEye1 = aLeftEye1[0];
            yLeftEye1 = aLeftEye1[1];
            if (!appcs.isBackCamera) {
                xLeftEye1 = 1 - xLeftEye1;
            } else {
                yLeftEye1 = 1 - yLeftEye1;
            }
            xRightEye1 = aRightEye1[0];
            yRightEye1 = aRightEye1[1];
            if (!appcs.isBackCamera) {
                xRightEye1 = 1 - xRightEye1;
            } else {
                yRightEye1 = 1 - yRightEye1;
            }

            PointF pointLeftCEye = new PointF(yLeftEye1, xLeftEye1);
            PointF pointRightCEye = new PointF(yRightEye1, xRightEye1);

            mUFOFace.setpointMouthLeft(pointLeftMouth);
            mUFOFace.setpointMouthRight(pointRightMouth);
            mUFOFace.setpointLeftCheek(pointLeftCheek1);
            mUFOFace.setpointRightCheek(pointRightCheek1);
            mUFOFace.setpointLeftEye(pointLeftCEye);
            mUFOFace.setpointRightEye(pointRightCEye);

            // Cheek and mouth-side radii are all 0.14375, and the eye radius below is 0.03.
            mUFOFace.setfLeftCheekRadius(0.14375f);
            mUFOFace.setfRightCheekRadius(0.14375f);
            mUFOFace.setfMouthLeftRadius(0.14375f);
            mUFOFace.setfMouthRightRadius(0.14375f);

            mUFOFace.setfLeftEyeRadius(0.03f);
            mUFOFace.setfRightEyeRadius(0.03f);


            // Mouth-side scale 0.03 / 0.1 narrows to 0.3f; cheek scale is -0.2 and eye scale 0.25.
            mUFOFace.setfLeftCheekScale(-0.2f);
            mUFOFace.setfRightCheekScale(-0.2f);
            mUFOFace.setfMouthLeftScale((float) (0.03 / 0.1));
            mUFOFace.setfMouthRightScale((float) (0.03 / 0.1));

            mUFOFace.setfLeftEyeScale(0.25f);
            mUFOFace.setfRightEyeScale(0.25f);

        }

        return mUFOFace;
    }

    /**
     * Always returns a non-null DeformAllFace configured with six points. Mouth-side points
     * reflect (9, 2) through (5, 2) and (9, 1) through (5, 1). Cheek points reflect (9, 1) through
     * (9, 2) and (8, 2) through (2, 1), and eye points come straight from (3, 5) and (3, 6).
     */
    public DeformAllFace getGnomeFaceWithFaceTrackingData() {
        DeformAllFace mDeformAllFace = new DeformAllFace();
        if (TrackClass.getInstance().DataIsNuLL() != true) {
            float[] aCheekLeft = TrackClass.getInstance().GetFPPos(9, 2);
            float[] aCentreLeft = TrackClass.getInstance().GetFPPos(5, 2);

            float xCheekLeft, yCheekLeft, xCentreLeft, yCentreLeft;
            xCheekLeft = aCheekLeft[0];
            yCheekLeft = aCheekLeft[1];
            if (!appcs.isBackCamera) {
                xCheekLeft = 1 - xCheekLeft;
            } else {
                yCheekLeft = 1 - yCheekLeft;
            }

            xCentreLeft = aCentreLeft[0];
            yCentreLeft = aCentreLeft[1];
            if (!appcs.isBackCamera) {
                xCentreLeft = 1 - xCentreLeft;
            } else {
                yCentreLeft = 1 - yCentreLeft;
            }
            PointF pointMouthLeft = new PointF(xCheekLeft, yCheekLeft);
            PointF pointCentreLeft = new PointF(xCentreLeft, yCentreLeft);


            PointF pointCheekLeft = getNewExtensionPointWithPoint1(pointMouthLeft, pointCentreLeft);


            float[] aMouthRight = TrackClass.getInstance().GetFPPos(9, 1);
            float[] aCentreRight = TrackClass.getInstance().GetFPPos(5, 1);

            float xMouthRight, yMouthRight, xCentreRight, yCentreRight;
            xMouthRight = aMouthRight[0];
            yMouthRight = aMouthRight[1];
            if (!appcs.isBackCamera) {
                xMouthRight = 1 - xMouthRight;
            } else {
                yMouthRight = 1 - yMouthRight;
            }
            xCentreRight = aCentreRight[0];
            yCentreRight = aCentreRight[1];
            if (!appcs.isBackCamera) {
                xCentreRight = 1 - xCentreRight;
            } else {
                yCentreRight = 1 - yCentreRight;
            }

            PointF pointMouthRight = new PointF(xMouthRight, yMouthRight);
            PointF pointCentreRight = new PointF(xCentreRight, yCentreRight);


            PointF pointCheekRight = getNewExtensionPointWithPoint1(pointMouthRight, pointCentreRight);


            // The left cheek reuses the two group-9 points read above, with (9, 1) reflected
            // across (9, 2). Example: (0.6, 0.7) through (0.4, 0.7) gives (0.2, 0.7).
            float[] aMouthLeft1 = TrackClass.getInstance().GetFPPos(9, 1);
            float[] aCentreLeft1 = TrackClass.getInstance().GetFPPos(9, 2);

            float xMouthLeft1, yMouthLeft1, xCentreLeft1, yCentreLeft1;
            xMouthLeft1 = aMouthLeft1[0];
            yMouthLeft1 = aMouthLeft1[1];
            if (!appcs.isBackCamera) {
                xMouthLeft1 = 1 - xMouthLeft1;
            } else {
                yMouthLeft1 = 1 - yMouthLeft1;
            }


            xCentreLeft1 = aCentreLeft1[0];
            yCentreLeft1 = aCentreLeft1[1];
            if (!appcs.isBackCamera) {
                xCentreLeft1 = 1 - xCentreLeft1;
            } else {
                yCentreLeft1 = 1 - yCentreLeft1;
            }
            PointF pointCentreleft1 = new PointF(xMouthLeft1, yMouthLeft1);
            PointF pointMouthleft1 = new PointF(xCentreLeft1, yCentreLeft1);


            // pointLeftEye and pointRightEye here are reflection results that end up in the cheek
            // setters; the eye setters take pointLeftCEye and pointRightCEye below.
            PointF pointLeftEye = getNewExtensionPointWithPoint1(pointCentreleft1, pointMouthleft1);


            // This pair matches the mouth pair in getClashFaceWithFaceTrackingData: (8, 2)
            // reflected through (2, 1).
            float[] aMouthright2 = TrackClass.getInstance().GetFPPos(8, 2);
            float[] aCentreright2 = TrackClass.getInstance().GetFPPos(2, 1);

            float xMouthright2, yMouthright2, xCentreright2, yCentreright2;
            xMouthright2 = aMouthright2[0];
            yMouthright2 = aMouthright2[1];
            if (!appcs.isBackCamera) {
                xMouthright2 = 1 - xMouthright2;
            } else {
                yMouthright2 = 1 - yMouthright2;
            }


            xCentreright2 = aCentreright2[0];
            yCentreright2 = aCentreright2[1];
            if (!appcs.isBackCamera) {
                xCentreright2 = 1 - xCentreright2;
            } else {
                yCentreright2 = 1 - yCentreright2;
            }

            PointF pointCentreright2 = new PointF(xMouthright2, yMouthright2);
            PointF pointMouthright2 = new PointF(xCentreright2, yCentreright2);


            PointF pointRightEye = getNewExtensionPointWithPoint1(pointCentreright2, pointMouthright2);

            // x,y坐标互换
            PointF pointLeftMouth = new PointF(pointCheekLeft.y, pointCheekLeft.x);
            PointF pointRightMouth = new PointF(pointCheekRight.y, pointCheekRight.x);
            PointF pointLeftCheek1 = new PointF(pointLeftEye.y, pointLeftEye.x);
            PointF pointRightCheek1 = new PointF(pointRightEye.y, pointRightEye.x);

            float[] aLeftEye1 = TrackClass.getInstance().GetFPPos(3, 5);
            float[] aRightEye1 = TrackClass.getInstance().GetFPPos(3, 6);

            float xLeftEye1, yLeftEye1, xRightEye1, yRightEye1;
            xLeftEye1 = aLeftEye1[0];
            yLeftEye1 = aLeftEye1[1];
            if (!appcs.isBackCamera) {
                xLeftEye1 = 1 - xLeftEye1;
            } else {
                yLeftEye1 = 1 - yLeftEye1;
            }
            xRightEye1 = aRightEye1[0];
            yRightEye1 = aRightEye1[1];
            if (!appcs.isBackCamera) {
                xRightEye1 = 1 - xRightEye1;
            } else {
                yRightEye1 = 1 - yRightEye1;
            }

            // As in the other getters, the eye points are built (y, x) from mirrored scalars, with
            // no helper applied.
            PointF pointLeftCEye = new PointF(yLeftEye1, xLeftEye1);
            PointF pointRightCEye = new PointF(yRightEye1, xRightEye1);

            mDeformAllFace.setpointMouthLeft(pointLeftMouth);
            mDeformAllFace.setpointMouthRight(pointRightMouth);
            mDeformAllFace.setpointLeftCheek(pointLeftCheek1);
            mDeformAllFace.setpointRightCheek(pointRightCheek1);
            mDeformAllFace.setpointLeftEye(pointLeftCEye);
            mDeformAllFace.setpointRightEye(pointRightCEye);

            // 0.095f / 2 is computed in float and gives 0.0475f for each cheek.
            mDeformAllFace.setfLeftCheekRadius(0.095f / 2);
            mDeformAllFace.setfRightCheekRadius(0.095f / 2);
            mDeformAllFace.setfMouthLeftRadius(0.1f);
            mDeformAllFace.setfMouthRightRadius(0.1f);

            mDeformAllFace.setfLeftEyeRadius(0.023f);
            mDeformAllFace.setfRightEyeRadius(0.023f);

            // Cheek scale is -0.2, mouth-side scale 0.2 and eye scale 0.3, symmetric between the
            // two sides.
            mDeformAllFace.setfLeftCheekScale(-0.2f);
            mDeformAllFace.setfRightCheekScale(-0.2f);
            mDeformAllFace.setfMouthLeftScale(0.2f);
            mDeformAllFace.setfMouthRightScale(0.2f);

            mDeformAllFace.setfLeftEyeScale(0.3f);
            mDeformAllFace.setfRightEyeScale(0.3f);
        }

        return mDeformAllFace;

    }

    /**
     * Always returns a non-null DeformAllFace. With tracking data it sets only the two eye points
     * and the two mouth-side points; no cheek setter is called, so those fields keep whatever
     * DeformAllFace starts with.
     */
    public DeformAllFace getHuskyFaceWithFaceTrackingData() {
        DeformAllFace mDeformAllFace = new DeformAllFace();
        if (TrackClass.getInstance().DataIsNuLL() != true) {
            // aCheekLeft and aCentreLeft hold (3, 5) and (3, 6). They are not reflected; they are
            // swapped directly into the two eye points below.
            float[] aCheekLeft = TrackClass.getInstance().GetFPPos(3, 5);
            float[] aCentreLeft = TrackClass.getInstance().GetFPPos(3, 6);

            float xCheekLeft, yCheekLeft, xCentreLeft, yCentreLeft;
            xCheekLeft = aCheekLeft[0];
            yCheekLeft = aCheekLeft[1];
            if (!appcs.isBackCamera) {
                xCheekLeft = 1 - xCheekLeft;
            } else {
                yCheekLeft = 1 - yCheekLeft;
            }
            xCentreLeft = aCentreLeft[0];
            yCentreLeft = aCentreLeft[1];
            if (!appcs.isBackCamera) {
                xCentreLeft = 1 - xCentreLeft;
            } else {
                yCentreLeft = 1 - yCentreLeft;
            }

            PointF pointMouthLeft = new PointF(xCheekLeft, yCheekLeft);
            PointF pointCentreLeft = new PointF(xCentreLeft, yCentreLeft);


            // pointMouthLeft becomes the left eye and pointCentreLeft the right eye, each swapped
            // from its mirrored PointF.
            PointF pointLeftEye = new PointF(pointMouthLeft.y, pointMouthLeft.x);
            PointF pointRightEye = new PointF(pointCentreLeft.y, pointCentreLeft.x);


            // Both mouth-side points reflect the shared point (9, 15), through (5, 2) here and
            // through (5, 1) further down.
            float[] aMouthRight = TrackClass.getInstance().GetFPPos(9, 15);
            float[] aCentreRight = TrackClass.getInstance().GetFPPos(5, 2);

            float xMouthRight, yMouthRight, xCentreRight, yCentreRight;
            xMouthRight = aMouthRight[0];
            yMouthRight = aMouthRight[1];
            if (!appcs.isBackCamera) {
                xMouthRight = 1 - xMouthRight;
            } else {
                yMouthRight = 1 - yMouthRight;
            }
            xCentreRight = aCentreRight[0];
            yCentreRight = aCentreRight[1];
            if (!appcs.isBackCamera) {
                xCentreRight = 1 - xCentreRight;
            } else {
                yCentreRight = 1 - yCentreRight;
            }


            PointF pointMouthRight = new PointF(xMouthRight, yMouthRight);
            PointF pointCentreRight = new PointF(xCentreRight, yCentreRight);


            // Example: (0.50, 0.80) reflected through (0.35, 0.60) gives (0.20, 0.40).
            PointF pointCheekRight = getNewExtensionPointWithPoint1(pointMouthRight, pointCentreRight);


            float[] aMouthLeft1 = TrackClass.getInstance().GetFPPos(9, 15);
            float[] aCentreLeft1 = TrackClass.getInstance().GetFPPos(5, 1);

            float xMouthLeft1, yMouthLeft1, xCentreLeft1, yCentreLeft1;
            xMouthLeft1 = aMouthLeft1[0];
            yMouthLeft1 = aMouthLeft1[1];
            if (!appcs.isBackCamera) {
                xMouthLeft1 = 1 - xMouthLeft1;
            } else {
                yMouthLeft1 = 1 - yMouthLeft1;
            }

            xCentreLeft1 = aCentreLeft1[0];
            yCentreLeft1 = aCentreLeft1[1];
            if (!appcs.isBackCamera) {
                xCentreLeft1 = 1 - xCentreLeft1;
            } else {
                yCentreLeft1 = 1 - yCentreLeft1;
            }

            // The names are crossed again: pointCentreLeft1 holds (9, 15) and is the reflected
            // point, while pointMouthLeft1 holds (5, 1) and is the pivot.
            PointF pointCentreLeft1 = new PointF(xMouthLeft1, yMouthLeft1);
            PointF pointMouthLeft1 = new PointF(xCentreLeft1, yCentreLeft1);


            PointF pointLeftCheek1 = getNewExtensionPointWithPoint1(pointCentreLeft1, pointMouthLeft1);

            // x y坐标互换
            PointF pointLeftCheek = new PointF(pointCheekRight.y, pointCheekRight.x);
            // pointLeftCheek and pointRightCheek go to the mouth-side setters below, not to any
            // cheek setter.
            PointF pointRightCheek = new PointF(pointLeftCheek1.y, pointLeftCheek1.x);


            mDeformAllFace.setpointMouthLeft(pointLeftCheek);
            mDeformAllFace.setpointMouthRight(pointRightCheek);
            mDeformAllFace.setpointLeftEye(pointLeftEye);
            mDeformAllFace.setpointRightEye(pointRightEye);

            // Mouth-side radius 0.09 and scale 0.25; eye radius 0.023 and scale 0.3.
            mDeformAllFace.setfMouthLeftRadius(0.09f);
            mDeformAllFace.setfMouthRightRadius(0.09f);

            mDeformAllFace.setfLeftEyeRadius(0.023f);
            mDeformAllFace.setfRightEyeRadius(0.023f);
            mDeformAllFace.setfMouthLeftScale(0.25f);
            mDeformAllFace.setfMouthRightScale(0.25f);
            mDeformAllFace.setfLeftEyeScale(0.3f);
            mDeformAllFace.setfRightEyeScale(0.3f);
        }
        return mDeformAllFace;
    }


    /**
     * Returns a new point with x unchanged and y flipped against appcs.screenHeight, leaving the
     * argument itself untouched. Example: with screenHeight 1280 and y 200, the result has y 1080.
     * screenHeight is read on every call, so the result follows any change to that field.
     */
    private PointF gety(PointF point) {

        // A fresh PointF is filled instead of writing into the argument, so the caller's point
        // keeps its values.
        PointF pointy = new PointF();

        pointy.x = point.x;
        pointy.y = point.y;

        pointy.y = appcs.screenHeight - point.y;

        return pointy;
    }


    // Reflects point1 through centrePoint.
    private PointF getNewExtensionPointWithPoint1(PointF point1, PointF centrePoint) {
        float xLeft, yLeft, xRight, yRight;
        xLeft = point1.x;
        yLeft = point1.y;

        xRight = centrePoint.x;
        yRight = centrePoint.y;

        // Computes 2 * centre - point1 on each axis, so centrePoint is the midpoint of point1 and
        // the result. Example: point1 (0.3, 0.6) and centre (0.5, 0.5) give (0.7, 0.4). The result
        // is not clamped: (0.1, 0.1) reflected through (0.8, 0.8) gives (1.5, 1.5).
        PointF newPoint = new PointF(xRight * 2 - xLeft,
                yRight * 2 - yLeft);
        return newPoint;
    }

    // Midpoint of the two points.
    private PointF getNewCenterPointWithPoint1(PointF point1, PointF point2) {
        float xLeft = point1.x;
        float yLeft = point1.y;

        float xRight = point2.x;
        float yRight = point2.y;

        // Sums and halves each axis, so the order of the arguments does not change the result.
        // Example: (0.2, 0.4) and (0.6, 0.8) give (0.4, 0.6).
        return new PointF((xLeft + xRight) / 2, (yLeft + yRight) / 2);
    }

    /**
     * Returns the midpoint of analyzeData[13] and analyzeData[15]. The array must have at least 16
     * elements, or ArrayIndexOutOfBoundsException is thrown, and a null element at either index
     * throws NullPointerException.
     */
    private PointF getPoint14(PointF[] analyzeData) {
        PointF point14 = new PointF();
        // a13 - (a13 - a15) / 2 equals (a13 + a15) / 2. Example: x values 10 and 20 give 10 -
        // (-10) / 2 = 15.
        point14.x = analyzeData[13].x - (analyzeData[13].x - analyzeData[15].x) / 2;
        point14.y = analyzeData[13].y - (analyzeData[13].y - analyzeData[15].y) / 2;

        return point14;
    }


}
