package com.filter.com.filter.shape;

import android.content.Context;

import com.norsavik.customfilter.appcs;

/**
 * Singleton that turns a face-shape preset and a strength factor into bulge settings on the shared
 * filter appcs.mAdjustFilterBack. Apart from the instance, it keeps no state of its own.
 */
public class BooShapeSf {

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static BooShapeSf mBooShapeSf;
	
	/**
	 * The context is neither stored nor used, so any Context, or null, returns the same instance.
	 */
	public static BooShapeSf getInstance(Context context) {
		if (mBooShapeSf == null) {
			mBooShapeSf = new BooShapeSf();
		}
		return mBooShapeSf;
	}

	/**
	 * @param Filtertype	//滤镜类型 
	 * @param fRainQuery	//比例
	 */

	public void setShape(int Filtertype, float fRainQuery) {
		// A new FaceDeformationMode is made on every call, so this class keeps no face data
		// between calls. Each preset branch reads its positions and sizes from it.
		FaceDeformationMode mFaceDeformationMode = new FaceDeformationMode();
		// Filtertype picks a preset from 1 to 12. Any other value writes nothing, and the filter
		// keeps whatever it had. Each branch writes only the bulge slots it names, so slots the
		// new preset does not use keep values from an earlier call. Switching from type 10, which
		// fills slots 0 to 5, to type 6 leaves every slot but 2 as type 10 set it.
		if (Filtertype == 1) {
			OnlyTwoEyes mOnlyTwoEyes = new OnlyTwoEyes();
			mOnlyTwoEyes = mFaceDeformationMode.getOnlyWithFaceParam();

			// A bulge slot is the group of center, radius, scale and aspect ratio setters that
			// share a suffix, where no suffix means slot 0. Here the left eye is slot 2 and the
			// right eye is slot 0. When editing, keep all four setters of a feature on the same
			// suffix.
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mOnlyTwoEyes.getpointLeftEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mOnlyTwoEyes.getpointRightEye());

			// fRainQuery multiplies both radius and scale, so 0 gives zero radius and zero scale.
			// A 0.2 radius with fRainQuery 0.5 becomes 0.1. Aspect ratios, where set, are never
			// multiplied. This preset sets no aspect ratio, so slots 0 and 2 keep the previous
			// one.
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mOnlyTwoEyes.getfLeftEyeRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mOnlyTwoEyes.getfRightEyeRadius() * fRainQuery);

			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mOnlyTwoEyes.getfLeftEyeScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mOnlyTwoEyes.getfRightEyeScale() * fRainQuery);
		} else if (Filtertype == 2) {
			SuperMan mSuperMan = new SuperMan();
			mSuperMan = mFaceDeformationMode.getSuperManWithFaceParam();
			appcs.mAdjustFilterBack.setBulgeFilterCenter4(mSuperMan.getpointLeftCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mSuperMan.getpointLeftEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mSuperMan.getpointRightCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mSuperMan.getpointRightEye());

			appcs.mAdjustFilterBack.setBulgeFiltertRadius4(mSuperMan.getfLeftCheekRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mSuperMan.getfLeftEyeRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mSuperMan.getfRightCheekRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mSuperMan.getfRightEyeRadius() * fRainQuery);

			appcs.mAdjustFilterBack.setBulgeFiltertscale4(mSuperMan.getfLeftCheekScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mSuperMan.getfLeftEyeScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mSuperMan.getfRightCheekScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mSuperMan.getfRightEyeScale() * fRainQuery);

			// The same aspect ratio from the face model goes into all four slots.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation4(mSuperMan.getfAspectRatio());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(mSuperMan.getfAspectRatio());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(mSuperMan.getfAspectRatio());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation(mSuperMan.getfAspectRatio());

		} else if (Filtertype == 3) {
			AoBaMa mAoBa = new AoBaMa();
			mAoBa = mFaceDeformationMode.getAoBaMaWithFaceParam();

			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mAoBa.getpointMouthRight());
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mAoBa.getpointMouthLeft());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mAoBa.getpointMouth());

			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mAoBa.getfMouthRightRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mAoBa.getfMouthLeftRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mAoBa.getfMouthRadius() * fRainQuery);

			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mAoBa.getfMouthRightScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mAoBa.getfMouthLeftScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mAoBa.getfMouthScale() * fRainQuery);

			// Unlike type 2, each mouth slot takes its own aspect ratio from the model.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation(mAoBa.getfAspectRatio());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(mAoBa.getfAspectRatio1());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(mAoBa.getAspectRatio2());
		} else if (Filtertype == 4) {
			Awkward mAwkward = new Awkward();

			mAwkward = mFaceDeformationMode.getAwkwardWithFaceParam();

			appcs.mAdjustFilterBack.setBulgeFilterCenter4(mAwkward.getpointLeftEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mAwkward.getpointRightEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mAwkward.getpointMouthRight());
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mAwkward.getpointMouthLeft());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mAwkward.getpointMouth());

			appcs.mAdjustFilterBack.setBulgeFiltertRadius4(mAwkward.getfLeftEyeRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mAwkward.getfRightEyeRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mAwkward.getfMouthRightRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mAwkward.getfMouthLeftRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mAwkward.getfMouthRadius() * fRainQuery);

			appcs.mAdjustFilterBack.setBulgeFiltertscale4(mAwkward.getfLeftEyeScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mAwkward.getfRightEyeScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mAwkward.getfMouthRightScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mAwkward.getfMouthLeftScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mAwkward.getfMouthScale() * fRainQuery);

			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation(mAwkward.getfAspectRatio());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(mAwkward.getfAspectRatio1());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(mAwkward.getAspectRatio2());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(mAwkward.getfAspectRatio3());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation4(mAwkward.getAspectRatio4());
		} else if (Filtertype == 5) {
			FatMouse mFatMouse = new FatMouse();
			mFatMouse = mFaceDeformationMode.getFatMouseWithFaceParam();

			appcs.mAdjustFilterBack.setBulgeFilterCenter4(mFatMouse.getpointLeftCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mFatMouse.getpointLeftEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mFatMouse.getpointRightCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mFatMouse.getpointRightEye());

			appcs.mAdjustFilterBack.setBulgeFiltertRadius4(mFatMouse.getfLeftCheekRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mFatMouse.getfLeftEyeRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mFatMouse.getfRightCheekRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mFatMouse.getfRightEyeRadius() * fRainQuery);

			appcs.mAdjustFilterBack.setBulgeFiltertscale4(mFatMouse.getfLeftCheekScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mFatMouse.getfLeftEyeScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mFatMouse.getfRightCheekScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mFatMouse.getfRightEyeScale() * fRainQuery);

			// Fixed at 9/16, which is 0.5625, instead of a value from the face model.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation4(9f / 16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(9f / 16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(9f / 16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation(9f / 16f);
		} else if (Filtertype == 6) {

			BigMouth mBigMouth = new BigMouth();
			mBigMouth = mFaceDeformationMode.getBigMouthWithFaceParam();

			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mBigMouth.getpointMouth());
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mBigMouth.getfMouthRadius() * fRainQuery);
			// This is the only place where the scale is passed without fRainQuery. The factor
			// changes the mouth radius here but not the scale.
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mBigMouth.getfMouthScale());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(mBigMouth.getfAspectRatio());
		}else if (Filtertype == 7) {
			///傻脸
			SillyFace mSillyFace = new SillyFace();
			mSillyFace = mFaceDeformationMode.getSillyFaceWithFaceParam();

			
			// The cheeks use slots 1 and 2, and this preset leaves slot 0 as it was.
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mSillyFace.getpointLeftCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mSillyFace.getpointRightCheek());

			
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mSillyFace.getfLeftCheekRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mSillyFace.getfRightCheekRadius() * fRainQuery);

			
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mSillyFace.getfLeftCheekScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mSillyFace.getfRightCheekScale() * fRainQuery);

			
			
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(mSillyFace.getfAspectRatio());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(mSillyFace.getfAspectRatio());
		}else if (Filtertype == 8) {
			// 恶魔脸
			
			DevilFace mDevilFace = new DevilFace();
			mDevilFace = mFaceDeformationMode.getDevilFaceWithFaceParam();

			
			appcs.mAdjustFilterBack.setBulgeFilterCenter4(mDevilFace.getpointLeftCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mDevilFace.getpointRightCheek());
			
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mDevilFace.getpointLeftMouth());
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mDevilFace.getpointRightMouth());

			
			appcs.mAdjustFilterBack.setBulgeFiltertRadius4(mDevilFace.getfLeftCheekRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mDevilFace.getfRightCheekRadius() * fRainQuery);
			
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mDevilFace.getfLeftMouthRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mDevilFace.getfRightMouthRadius() * fRainQuery);

			
			appcs.mAdjustFilterBack.setBulgeFiltertscale4(mDevilFace.getfLeftCheekScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mDevilFace.getfRightCheekScale() * fRainQuery);
			
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mDevilFace.getfLeftMouthScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mDevilFace.getfRightMouthScale() * fRainQuery);

			
			
			// Slots 1 to 4 get a ratio of 1, and slot 0 keeps its earlier value.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation4(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(1f);
		}else if (Filtertype == 9) {
			// 冲锋脸
			
			ClashFace mClashFace = new ClashFace();
			mClashFace = mFaceDeformationMode.getClashFaceWithFaceTrackingData();

			
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mClashFace.getpointLeftCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mClashFace.getpointRightCheek());
			
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mClashFace.getpointMouth());

			
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mClashFace.getfLeftCheekRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mClashFace.getfRightCheekRadius() * fRainQuery);
			
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mClashFace.getfMouthRadius() * fRainQuery);

			
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mClashFace.getfLeftCheekScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mClashFace.getfRightCheekScale() * fRainQuery);
			
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mClashFace.getfMouthScale() * fRainQuery);

			
			
			// Slots 1 to 3 all get 9/16, and slots 0, 4 and 5 are not written by this preset.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(9f/16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(9f/16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(9f/16f);
		}else if (Filtertype == 10) {
			// 外星人脸
			
			UFOFace mUFOFace = new UFOFace();
			mUFOFace = mFaceDeformationMode.getUFOFaceWithFaceTrackingData();

			
			// Only presets 10 and 11 use slot 5.
			appcs.mAdjustFilterBack.setBulgeFilterCenter5(mUFOFace.getpointLeftCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter4(mUFOFace.getpointRightCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mUFOFace.getpointMouthLeft());
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mUFOFace.getpointMouthRight());
			
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mUFOFace.getpointLeftEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mUFOFace.getpointRightEye());
			

			
			appcs.mAdjustFilterBack.setBulgeFiltertRadius5(mUFOFace.getfLeftCheekRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius4(mUFOFace.getfRightCheekRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mUFOFace.getfMouthLeftRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mUFOFace.getfMouthRightRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mUFOFace.getfLeftEyeRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mUFOFace.getfRightEyeRadius() * fRainQuery);

			
			appcs.mAdjustFilterBack.setBulgeFiltertscale5(mUFOFace.getfLeftCheekScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale4(mUFOFace.getfRightCheekScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mUFOFace.getfMouthLeftScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mUFOFace.getfMouthRightScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mUFOFace.getfLeftEyeScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mUFOFace.getfRightEyeScale() * fRainQuery);

			
			// The cheek and eye slots get 9/16, and the mouth corner slots get 1.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation5(9f/16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation4(9f/16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(9f/16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation(9f/16f);
		}else if (Filtertype == 11) {
			// 侏儒脸
			
			DeformAllFace mGnomeFace = new DeformAllFace();
			// Uses the same DeformAllFace type as type 12, but its values come from a different
			// getter.
			mGnomeFace = mFaceDeformationMode.getGnomeFaceWithFaceTrackingData();

			
			appcs.mAdjustFilterBack.setBulgeFilterCenter5(mGnomeFace.getpointLeftCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter4(mGnomeFace.getpointRightCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mGnomeFace.getpointMouthLeft());
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mGnomeFace.getpointMouthRight());
			
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mGnomeFace.getpointLeftEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mGnomeFace.getpointRightEye());
			

			
			appcs.mAdjustFilterBack.setBulgeFiltertRadius5(mGnomeFace.getfLeftCheekRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius4(mGnomeFace.getfRightCheekRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mGnomeFace.getfMouthLeftRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mGnomeFace.getfMouthRightRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mGnomeFace.getfLeftEyeRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mGnomeFace.getfRightEyeRadius() * fRainQuery);

			
			appcs.mAdjustFilterBack.setBulgeFiltertscale5(mGnomeFace.getfLeftCheekScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale4(mGnomeFace.getfRightCheekScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mGnomeFace.getfMouthLeftScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mGnomeFace.getfMouthRightScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mGnomeFace.getfLeftEyeScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mGnomeFace.getfRightEyeScale() * fRainQuery);

			
			// Same slot layout as type 10, but the cheek slots 5 and 4 get a ratio of 1 instead of
			// 9/16.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation5(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation4(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(9f/16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation(9f/16f);
		}else if (Filtertype == 12) {
			// 二哈脸
			
			DeformAllFace mHuskyFace = new DeformAllFace();
			// Same layout as type 11 without the cheek slots 4 and 5, which keep their earlier
			// values.
			mHuskyFace = mFaceDeformationMode.getHuskyFaceWithFaceTrackingData();

			
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mHuskyFace.getpointMouthLeft());
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mHuskyFace.getpointMouthRight());
			
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mHuskyFace.getpointLeftEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mHuskyFace.getpointRightEye());
			

			
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mHuskyFace.getfMouthLeftRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mHuskyFace.getfMouthRightRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mHuskyFace.getfLeftEyeRadius() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mHuskyFace.getfRightEyeRadius() * fRainQuery);

			
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mHuskyFace.getfMouthLeftScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mHuskyFace.getfMouthRightScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mHuskyFace.getfLeftEyeScale() * fRainQuery);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mHuskyFace.getfRightEyeScale() * fRainQuery);

			
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(9f/16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation(9f/16f);
		}
	}
}
