/*
 * A FrameLayout that inflates the gender and face selection layout, highlights the tapped male or
 * female panel, and reports each choice to a registered SelectGenderListen. Click listeners first
 * update the selection marks, description text and panel backgrounds directly, then post a numeric
 * code to an internal Handler. The handler maps that code to a SelectGenderResult and calls the
 * listener only if one has been set through setEventListener. resetGender returns both panels to
 * the unselected look, and every constructor goes through initGenderView, so the child views exist
 * as soon as construction ends.
 */
package com.telmetia.boomoji.homes.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;

@SuppressLint("NewApi")
public class BemojiHomeGenderView extends FrameLayout{
	private  Context mContext;
	private RelativeLayout rel_select_face;
	private LayoutInflater mLayoutInflater;
	private  ImageView imageCamera,textCreate, imageBack, image_sub;
	private ImageView genderMale, genderFemale;
	private TextView textChoose, text_des;
	private RelativeLayout llSelectSex, rel_scan_face, rel_face_moji;
	private RelativeLayout rel_gender_male, rel_gender_female;
	private ImageView gender_male_select, gender_female_select;


	/**
	 * Only writes a debug log line; no view state changes.
	 */
	public void setSelectSub(){
		LogUtil.d("设置钻石");
	}

	/**
	 * Hides both selection marks and the description and gives both panels the unselected
	 * background, undoing what either gender click did. It relies on initGenderView having found
	 * these views, which every constructor ensures.
	 */
	public void resetGender(){
		gender_male_select.setVisibility(INVISIBLE);
		gender_female_select.setVisibility(INVISIBLE);
		text_des.setVisibility(INVISIBLE);
		rel_gender_male.setBackground(mContext.getDrawable(R.drawable.bemoji_unselect_gender));
		rel_gender_female.setBackground(mContext.getDrawable(R.drawable.bemoji_unselect_gender));
	}

	/**
	 * Each constructor takes an Activity rather than a plain Context and passes it to
	 * initGenderView, which keeps it as mContext for drawable lookups.
	 */
	public BemojiHomeGenderView( Activity activity) {
		super( activity);
		initGenderView(activity);
	}

	public BemojiHomeGenderView( Activity activity, AttributeSet attrs) {
		super( activity, attrs);
		initGenderView(activity);
	}

	public BemojiHomeGenderView(Activity activity, AttributeSet attrs, int defStyleAttr) {
		super(activity, attrs, defStyleAttr);
		initGenderView(activity);
	}

	/**
	 * Events passed to SelectGenderListen, each tied to one handler message code: BACK 0,
	 * SELECT_MALE 1, SELECT_FEMALE 2, SELECT_CAMERA 3, SELECT_SCAN 4, SELECT_FACE 5.
	 */
	public enum SelectGenderResult{
		BACK,
		SELECT_MALE,
		SELECT_FEMALE,
		SELECT_CAMERA,
		SELECT_SCAN,
		SELECT_FACE
	}

	public interface SelectGenderListen{
		public  void onSelectGenderBack(SelectGenderResult selectGenderResult);
	}

	/**
	 * Inflates the layout with no parent, so the root's own layout params are ignored.
	 * MATCH_PARENT params are set below before the tree is added as this view's child.
	 */
	private void initGenderView(Activity activity) {
		this.mContext = activity;
		mLayoutInflater = LayoutInflater.from(activity);
		View view = mLayoutInflater.inflate(R.layout.view_select_gender, null);
		imageCamera = (ImageView) view.findViewById(R.id.image_camera);
		imageBack = (ImageView) view.findViewById(R.id.image_back);
		textCreate = (ImageView) view.findViewById(R.id.text_create);
		text_des = (TextView) view.findViewById(R.id.text_des);
		image_sub = (ImageView) view.findViewById(R.id.image_sub);
		textChoose = (TextView) view.findViewById(R.id.text_choose);
		genderMale = (ImageView) view.findViewById(R.id.gender_male);
		genderFemale = (ImageView) view.findViewById(R.id.gender_female);
		llSelectSex = (RelativeLayout) view.findViewById(R.id.ll_select_sex);
		rel_face_moji = (RelativeLayout) view.findViewById(R.id.rel_face_moji);
		rel_scan_face = (RelativeLayout) view.findViewById(R.id.rel_scan_face);
		rel_select_face = (RelativeLayout) view.findViewById(R.id.rel_select_face);
		gender_male_select = (ImageView) view.findViewById(R.id.gender_male_select);
		gender_female_select = (ImageView) view.findViewById(R.id.gender_female_select);
		rel_gender_male = (RelativeLayout) view.findViewById(R.id.rel_gender_male);
		rel_gender_female = (RelativeLayout) view.findViewById(R.id.rel_gender_female);

		// The back arrow starts hidden, and no code in this class makes it visible again.
		imageBack.setVisibility(INVISIBLE);

		// Male click shows the male mark and description and swaps the backgrounds so only the
		// male panel looks selected. It then posts code 1, so the listener runs on a later
		// message-loop pass rather than inside the click.
		rel_gender_male.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gender_male_select.setVisibility(VISIBLE);
				gender_female_select.setVisibility(INVISIBLE);
				text_des.setVisibility(VISIBLE);
				rel_gender_male.setBackground(mContext.getDrawable(R.drawable.bemoji_select_gender));
				rel_gender_female.setBackground(mContext.getDrawable(R.drawable.bemoji_unselect_gender));
				handler.sendEmptyMessage(1);
			}
		});

		// Mirror of the male click with the panels swapped; posts code 2.
		rel_gender_female.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				text_des.setVisibility(VISIBLE);
				gender_female_select.setVisibility(VISIBLE);
				gender_male_select.setVisibility(INVISIBLE);
				rel_gender_female.setBackground(mContext.getDrawable(R.drawable.bemoji_select_gender));
				rel_gender_male.setBackground(mContext.getDrawable(R.drawable.bemoji_unselect_gender));
				handler.sendEmptyMessage(2);
			}
		});

		// The scan and face panels change no visuals and only post codes 4 and 5.
		rel_scan_face.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.sendEmptyMessage(4);
			}
		});
		rel_face_moji.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.sendEmptyMessage(5);
			}
		});



		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		this.addView(view);
	}

	/**
	 * Shows the face selection area and slides the given view from 400 pixels below its place up
	 * to it over 200 ms, once. Fill-after keeps the view at the end position.
	 */
	private void trsPlay(View v) {
		rel_select_face.setVisibility(VISIBLE);
		Animation animation = new TranslateAnimation(0, 0, 400, 0);
		animation.setDuration(200);
		animation.setFillAfter(true);
		animation.setRepeatCount(0);
		animation.setFillEnabled(true);
		v.startAnimation(animation);
	}

	/**
	 * Created as a field initializer, so it binds to the looper of the thread that constructs the
	 * view and exists before initGenderView attaches listeners that post to it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					if (listener != null) {
						listener.onSelectGenderBack(SelectGenderResult.BACK);
					}
					break;
				case 1:
					// Codes 1 and 2 reach the listener only when DevUtil.isFastClick() returns
					// true. Otherwise the message is dropped with no callback, though the click
					// has already changed the visuals.
					if (!DevUtil.isFastClick()) {
						return;
					}
					if (listener != null) {
						listener.onSelectGenderBack(SelectGenderResult.SELECT_MALE);
					}

					break;
				case 2:
					if (!DevUtil.isFastClick()) {
						return;
					}
					if (listener != null) {
						listener.onSelectGenderBack(SelectGenderResult.SELECT_FEMALE);
					}
					break;
				case 3:
					if (listener != null) {
						listener.onSelectGenderBack(SelectGenderResult.SELECT_CAMERA);
					}
					break;
				case 4:
					if (listener != null) {
						listener.onSelectGenderBack(SelectGenderResult.SELECT_SCAN);
					}
					break;
				case 5:
					if (listener != null) {
						listener.onSelectGenderBack(SelectGenderResult.SELECT_FACE);
					}
					break;
			}
		}
	};


	/**
	 * Holds a single listener: a later setEventListener call replaces it, and null stops delivery
	 * because every case checks for null.
	 */
	private SelectGenderListen listener;

	public void setEventListener(SelectGenderListen listener) {
		this.listener = listener;
	}

	/**
	 * Requests a garbage collection each time the view leaves the window.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		System.gc();
	}

}
