/*
 * Turns a numeric preset code into bulge distortion settings and writes them into the shared
 * appcs.mAdjustFilterBack object. getInstance hands out one lazily created instance. setShape
 * builds a FaceDeformationMode, asks it for the preset object that matches the code, and copies
 * each facial feature's center, radius, scale and, for every code but 1, aspect ratio into
 * numbered slots of the shared object. Radii, and scales except in code 6, are multiplied by the
 * caller's factor, while centers and aspect ratios are copied as they are. Slots a preset does not
 * write keep whatever an earlier call left there, so the visible result can depend on which preset
 * ran before.
 */
package com.filter.com.filter.shape;

import android.content.Context;

import com.norsavik.customfilter.appcs;

public class BooShapeSf {

	/**
	 * The single shared instance; it stays null until the first getInstance call creates it.
	 */
	private static BooShapeSf mBooShapeSf;
	
	/**
	 * The first call creates the instance and every later call returns that same object, whatever
	 * context is passed.
	 */
	public static BooShapeSf getInstance(Context context) {
		if (mBooShapeSf == null) {
			mBooShapeSf = new BooShapeSf();
		}
		return mBooShapeSf;
	}

	/**
	 * @param Filtertype	//滤镜类型 
	 * @param fFaceScale	//比例
	 */

	public void setShape(int Filtertype, float fFaceScale) {
		// A fresh FaceDeformationMode is built on each call, and the preset objects below come
		// from it. Codes 1 through 12 each pick one branch. Any other code, including 0 or a
		// negative value, matches nothing, so the method returns without writing any slot and the
		// filter keeps its previous settings.
		FaceDeformationMode mFaceDeformationMode = new FaceDeformationMode();
		// Code 1 writes only slots 2 and 0 (the unsuffixed setters), so slots 1, 3, 4 and 5 keep
		// their earlier centers, radii, scales and ratios.
		if (Filtertype == 1) {
			OnlyTwoEyes mOnlyTwoEyes = new OnlyTwoEyes();
			mOnlyTwoEyes = mFaceDeformationMode.getOnlyWithFaceParam();

			// The left eye goes to slot 2 and the right eye to slot 0. The same slot number is
			// then used for that eye's radius and scale below.
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mOnlyTwoEyes.getpointLeftEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mOnlyTwoEyes.getpointRightEye());

			// fFaceScale multiplies both radius and scale, so 0 gives zero radius and zero scale.
			// A 0.2 radius with fFaceScale 0.5 becomes 0.1. Aspect ratios, where set, are never
			// multiplied. This preset sets no aspect ratio, so slots 0 and 2 keep the previous
			// one.
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mOnlyTwoEyes.getfLeftEyeRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mOnlyTwoEyes.getfRightEyeRadius() * fFaceScale);

			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mOnlyTwoEyes.getfLeftEyeScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mOnlyTwoEyes.getfRightEyeScale() * fFaceScale);
		} else if (Filtertype == 2) {
			// Code 2 puts the left cheek in slot 4, the left eye in slot 3, the right cheek in
			// slot 1 and the right eye in slot 0. Slot 2 is skipped, so a mouth or eye setting
			// left there by an earlier preset stays active.
			SuperMan mSuperMan = new SuperMan();
			mSuperMan = mFaceDeformationMode.getSuperManWithFaceParam();
			appcs.mAdjustFilterBack.setBulgeFilterCenter4(mSuperMan.getpointLeftCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mSuperMan.getpointLeftEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mSuperMan.getpointRightCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mSuperMan.getpointRightEye());

			// Each radius and scale goes to the same slot number as its center above, so the four
			// features stay paired with their own sizes.
			appcs.mAdjustFilterBack.setBulgeFiltertRadius4(mSuperMan.getfLeftCheekRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mSuperMan.getfLeftEyeRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mSuperMan.getfRightCheekRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mSuperMan.getfRightEyeRadius() * fFaceScale);

			appcs.mAdjustFilterBack.setBulgeFiltertscale4(mSuperMan.getfLeftCheekScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mSuperMan.getfLeftEyeScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mSuperMan.getfRightCheekScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mSuperMan.getfRightEyeScale() * fFaceScale);

			// One ratio from the preset is copied into all four used slots. Codes 3 and 4 instead
			// read a separate ratio for each slot.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation4(mSuperMan.getfAspectRatio());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(mSuperMan.getfAspectRatio());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(mSuperMan.getfAspectRatio());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation(mSuperMan.getfAspectRatio());

		} else if (Filtertype == 3) {
			// Code 3 uses three mouth points: the right corner in slot 2, the left corner in slot
			// 1 and the mouth center in slot 0.
			AoBaMa mAoBa = new AoBaMa();
			mAoBa = mFaceDeformationMode.getAoBaMaWithFaceParam();

			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mAoBa.getpointMouthRight());
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mAoBa.getpointMouthLeft());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mAoBa.getpointMouth());

			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mAoBa.getfMouthRightRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mAoBa.getfMouthLeftRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mAoBa.getfMouthRadius() * fFaceScale);

			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mAoBa.getfMouthRightScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mAoBa.getfMouthLeftScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mAoBa.getfMouthScale() * fFaceScale);

			// Each slot gets its own ratio. The getter names mix the getfAspectRatioN and
			// getAspectRatioN forms and are called exactly as the preset type declares them.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation(mAoBa.getfAspectRatio());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(mAoBa.getfAspectRatio1());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(mAoBa.getAspectRatio2());
		} else if (Filtertype == 4) {
			// Code 4 combines both eyes (slots 4 and 3) with three mouth points (slots 2, 1 and
			// 0). It writes every slot from 0 to 4, so only slot 5 can carry over from an earlier
			// call.
			Awkward mAwkward = new Awkward();

			mAwkward = mFaceDeformationMode.getAwkwardWithFaceParam();

			appcs.mAdjustFilterBack.setBulgeFilterCenter4(mAwkward.getpointLeftEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mAwkward.getpointRightEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mAwkward.getpointMouthRight());
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mAwkward.getpointMouthLeft());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mAwkward.getpointMouth());

			appcs.mAdjustFilterBack.setBulgeFiltertRadius4(mAwkward.getfLeftEyeRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mAwkward.getfRightEyeRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mAwkward.getfMouthRightRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mAwkward.getfMouthLeftRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mAwkward.getfMouthRadius() * fFaceScale);

			appcs.mAdjustFilterBack.setBulgeFiltertscale4(mAwkward.getfLeftEyeScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mAwkward.getfRightEyeScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mAwkward.getfMouthRightScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mAwkward.getfMouthLeftScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mAwkward.getfMouthScale() * fFaceScale);

			// All five ratios are written, one per slot, each from its own getter.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation(mAwkward.getfAspectRatio());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(mAwkward.getfAspectRatio1());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(mAwkward.getAspectRatio2());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(mAwkward.getfAspectRatio3());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation4(mAwkward.getAspectRatio4());
		} else if (Filtertype == 5) {
			// Code 5 uses the same slot layout as code 2 (cheeks and eyes in slots 4, 3, 1 and 0),
			// but the values come from FatMouse.
			FatMouse mFatMouse = new FatMouse();
			mFatMouse = mFaceDeformationMode.getFatMouseWithFaceParam();

			appcs.mAdjustFilterBack.setBulgeFilterCenter4(mFatMouse.getpointLeftCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mFatMouse.getpointLeftEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mFatMouse.getpointRightCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mFatMouse.getpointRightEye());

			appcs.mAdjustFilterBack.setBulgeFiltertRadius4(mFatMouse.getfLeftCheekRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mFatMouse.getfLeftEyeRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mFatMouse.getfRightCheekRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mFatMouse.getfRightEyeRadius() * fFaceScale);

			appcs.mAdjustFilterBack.setBulgeFiltertscale4(mFatMouse.getfLeftCheekScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mFatMouse.getfLeftEyeScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mFatMouse.getfRightCheekScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mFatMouse.getfRightEyeScale() * fFaceScale);

			// The ratio is a constant here and does not come from the preset object. 9f / 16f
			// evaluates to 0.5625, and the same value goes into all four slots.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation4(9f / 16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(9f / 16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(9f / 16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation(9f / 16f);
		} else if (Filtertype == 6) {

			// Code 6 writes only slot 2, a single mouth bulge. Every other slot keeps what an
			// earlier preset set.
			BigMouth mBigMouth = new BigMouth();
			mBigMouth = mFaceDeformationMode.getBigMouthWithFaceParam();

			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mBigMouth.getpointMouth());
			// Unlike the scale on the next line, the radius is still multiplied. For example, a
			// mouth radius of 0.15 with fFaceScale 2 stores 0.3.
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mBigMouth.getfMouthRadius() * fFaceScale);
			// This is the only place where the scale is passed without fFaceScale. The factor
			// changes the mouth radius here but not the scale.
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mBigMouth.getfMouthScale());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(mBigMouth.getfAspectRatio());
		}else if (Filtertype == 7) {
			///傻脸
			SillyFace mSillyFace = new SillyFace();
			// Code 7 writes only slots 2 and 1, the left and right cheeks. Slots 0, 3, 4 and 5 are
			// left unchanged.
			mSillyFace = mFaceDeformationMode.getSillyFaceWithFaceParam();

			
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mSillyFace.getpointLeftCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mSillyFace.getpointRightCheek());

			
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mSillyFace.getfLeftCheekRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mSillyFace.getfRightCheekRadius() * fFaceScale);

			
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mSillyFace.getfLeftCheekScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mSillyFace.getfRightCheekScale() * fFaceScale);

			
			
			// Both cheek slots receive the one shared ratio from the preset.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(mSillyFace.getfAspectRatio());
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(mSillyFace.getfAspectRatio());
		}else if (Filtertype == 8) {
			// 恶魔脸
			
			DevilFace mDevilFace = new DevilFace();
			// Code 8 places the cheeks in slots 4 and 3 and the mouth corners in slots 2 and 1.
			// Slots 0 and 5 are not touched.
			mDevilFace = mFaceDeformationMode.getDevilFaceWithFaceParam();

			
			appcs.mAdjustFilterBack.setBulgeFilterCenter4(mDevilFace.getpointLeftCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mDevilFace.getpointRightCheek());
			
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mDevilFace.getpointLeftMouth());
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mDevilFace.getpointRightMouth());

			
			// The cheek radii go to slots 4 and 3 and the mouth radii to slots 2 and 1, matching
			// the centers above. Each is scaled by fFaceScale.
			appcs.mAdjustFilterBack.setBulgeFiltertRadius4(mDevilFace.getfLeftCheekRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mDevilFace.getfRightCheekRadius() * fFaceScale);
			
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mDevilFace.getfLeftMouthRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mDevilFace.getfRightMouthRadius() * fFaceScale);

			
			appcs.mAdjustFilterBack.setBulgeFiltertscale4(mDevilFace.getfLeftCheekScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mDevilFace.getfRightCheekScale() * fFaceScale);
			
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mDevilFace.getfLeftMouthScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mDevilFace.getfRightMouthScale() * fFaceScale);

			
			
			// A ratio of 1f is fixed for all four slots. The preset object supplies no ratio here.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation4(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(1f);
		}else if (Filtertype == 9) {
			// 冲锋脸
			
			ClashFace mClashFace = new ClashFace();
			// Code 9 reads its preset through getClashFaceWithFaceTrackingData. It places the left
			// cheek in slot 3, the right cheek in slot 2 and the mouth in slot 1, and leaves slots
			// 0, 4 and 5 alone.
			mClashFace = mFaceDeformationMode.getClashFaceWithFaceTrackingData();

			
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mClashFace.getpointLeftCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mClashFace.getpointRightCheek());
			
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mClashFace.getpointMouth());

			
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mClashFace.getfLeftCheekRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mClashFace.getfRightCheekRadius() * fFaceScale);
			
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mClashFace.getfMouthRadius() * fFaceScale);

			
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mClashFace.getfLeftCheekScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mClashFace.getfRightCheekScale() * fFaceScale);
			
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mClashFace.getfMouthScale() * fFaceScale);

			
			
			// All three used slots get the constant 0.5625 (9f/16f).
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(9f/16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(9f/16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(9f/16f);
		}else if (Filtertype == 10) {
			// 外星人脸
			
			UFOFace mUFOFace = new UFOFace();
			// Code 10 writes all six slots, 0 through 5: the cheeks in slots 5 and 4, the mouth
			// corners in slots 3 and 2, and the eyes in slots 1 and 0. Only codes 10 and 11 reach
			// slot 5, so after either one runs, no earlier setting survives.
			mUFOFace = mFaceDeformationMode.getUFOFaceWithFaceTrackingData();

			
			appcs.mAdjustFilterBack.setBulgeFilterCenter5(mUFOFace.getpointLeftCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter4(mUFOFace.getpointRightCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mUFOFace.getpointMouthLeft());
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mUFOFace.getpointMouthRight());
			
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mUFOFace.getpointLeftEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mUFOFace.getpointRightEye());
			

			
			// The radii follow the same slot order as the centers, cheeks first and eyes last,
			// each multiplied by fFaceScale.
			appcs.mAdjustFilterBack.setBulgeFiltertRadius5(mUFOFace.getfLeftCheekRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius4(mUFOFace.getfRightCheekRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mUFOFace.getfMouthLeftRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mUFOFace.getfMouthRightRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mUFOFace.getfLeftEyeRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mUFOFace.getfRightEyeRadius() * fFaceScale);

			
			appcs.mAdjustFilterBack.setBulgeFiltertscale5(mUFOFace.getfLeftCheekScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale4(mUFOFace.getfRightCheekScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mUFOFace.getfMouthLeftScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mUFOFace.getfMouthRightScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mUFOFace.getfLeftEyeScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mUFOFace.getfRightEyeScale() * fFaceScale);

			
			// The cheek and eye slots get 9f/16f (0.5625) and the two mouth-corner slots get 1f.
			// These constants replace any ratio the preset object might hold.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation5(9f/16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation4(9f/16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(9f/16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation(9f/16f);
		}else if (Filtertype == 11) {
			// 侏儒脸
			
			DeformAllFace mGnomeFace = new DeformAllFace();
			// Code 11 has the same six-slot layout as code 10, but it reads a DeformAllFace from
			// getGnomeFaceWithFaceTrackingData.
			mGnomeFace = mFaceDeformationMode.getGnomeFaceWithFaceTrackingData();

			
			appcs.mAdjustFilterBack.setBulgeFilterCenter5(mGnomeFace.getpointLeftCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter4(mGnomeFace.getpointRightCheek());
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mGnomeFace.getpointMouthLeft());
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mGnomeFace.getpointMouthRight());
			
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mGnomeFace.getpointLeftEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mGnomeFace.getpointRightEye());
			

			
			appcs.mAdjustFilterBack.setBulgeFiltertRadius5(mGnomeFace.getfLeftCheekRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius4(mGnomeFace.getfRightCheekRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mGnomeFace.getfMouthLeftRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mGnomeFace.getfMouthRightRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mGnomeFace.getfLeftEyeRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mGnomeFace.getfRightEyeRadius() * fFaceScale);

			
			appcs.mAdjustFilterBack.setBulgeFiltertscale5(mGnomeFace.getfLeftCheekScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale4(mGnomeFace.getfRightCheekScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mGnomeFace.getfMouthLeftScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mGnomeFace.getfMouthRightScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mGnomeFace.getfLeftEyeScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mGnomeFace.getfRightEyeScale() * fFaceScale);

			
			// This differs from code 10 in the cheek slots 5 and 4, which get 1f here instead of
			// 0.5625. The eye slots 1 and 0 keep 9f/16f.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation5(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation4(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(9f/16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation(9f/16f);
		}else if (Filtertype == 12) {
			// 二哈脸
			
			DeformAllFace mHuskyFace = new DeformAllFace();
			// Code 12 also gets a DeformAllFace, from a different getter. It drops the cheeks,
			// putting the mouth corners in slots 3 and 2 and the eyes in slots 1 and 0. Slots 4
			// and 5 keep their earlier values, including any cheek bulge left by code 10 or 11.
			mHuskyFace = mFaceDeformationMode.getHuskyFaceWithFaceTrackingData();

			
			appcs.mAdjustFilterBack.setBulgeFilterCenter3(mHuskyFace.getpointMouthLeft());
			appcs.mAdjustFilterBack.setBulgeFilterCenter2(mHuskyFace.getpointMouthRight());
			
			appcs.mAdjustFilterBack.setBulgeFilterCenter1(mHuskyFace.getpointLeftEye());
			appcs.mAdjustFilterBack.setBulgeFilterCenter(mHuskyFace.getpointRightEye());
			

			
			// The radii follow the same slot order as the centers: mouth corners in slots 3 and 2,
			// eyes in slots 1 and 0.
			appcs.mAdjustFilterBack.setBulgeFiltertRadius3(mHuskyFace.getfMouthLeftRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius2(mHuskyFace.getfMouthRightRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius1(mHuskyFace.getfLeftEyeRadius() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertRadius(mHuskyFace.getfRightEyeRadius() * fFaceScale);

			
			appcs.mAdjustFilterBack.setBulgeFiltertscale3(mHuskyFace.getfMouthLeftScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale2(mHuskyFace.getfMouthRightScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale1(mHuskyFace.getfLeftEyeScale() * fFaceScale);
			appcs.mAdjustFilterBack.setBulgeFiltertscale(mHuskyFace.getfRightEyeScale() * fFaceScale);

			
			// The mouth-corner slots get 1f and the eye slots get 9f/16f, the same values those
			// features get in codes 10 and 11.
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation3(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation2(1f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation1(9f/16f);
			appcs.mAdjustFilterBack.setBulgeFiltertAspectRation(9f/16f);
		}
	}
}
