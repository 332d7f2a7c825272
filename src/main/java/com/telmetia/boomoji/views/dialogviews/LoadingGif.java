/*
 * A loading view that cycles six images one at a time: each fades and grows in, holds, then
 * shrinks and fades out, and the whole sequence loops until stopped. It also switches between a
 * text label, a progress bar and a failure panel, and a tap on the failure panel calls a retry
 * listener. initView inflates the layout, hides the images, and starts the animation on the first
 * layout pass. startAnim builds one sequential AnimatorSet once and reuses it; its end callback
 * restarts it unless stopAnim has set the stop flag. The text, progress and failure methods only
 * toggle visibility and content of the label, the bar and the two panels.
 */
package com.telmetia.boomoji.views.dialogviews;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmetia.boomoji.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class LoadingGif extends FrameLayout {
    /**
     * The six images animate in field order, imag1 first and imag6 last, in one pass of the
     * sequence.
     */
    private ImageView imag1;
    private ImageView imag2;
    private ImageView imag3;
    private ImageView imag4;
    private ImageView imag5;
    private ImageView imag6;

    private TextView tv_preparing_stickers;
    private ProgressBar pb_profile_show;

    private ImageView iv_failure;
    private RelativeLayout rl_failure;
    private RelativeLayout rl_loading_text;

    /**
     * Shrink and fade-out length in ms. fadeInDuration is the fade-in and wait is the hold between the
     * two. One image takes 250 + 800 + 250 = 1300 ms, so a full cycle of six takes 7800 ms.
     */
    private int duration = 250;
    private int fadeInDuration = 250;
    private int wait = 800;

    private Context mContext;

    /**
     * Counts layout passes seen by the global layout listener. It is only used so that startAnim
     * runs on the first pass.
     */
    private int index = 0;
    /**
     * Set by stopAnim and never cleared, so once stopped the sequence does not loop again on this
     * instance.
     */
    private boolean isstop = false;

    /**
     * Built on the first startAnim call and reused on every loop. It is null before the first
     * layout and again after stopAnim.
     */
    private AnimatorSet animatorSet = null;


    /**
     * Builds the whole view and registers the layout listener at construction, so the animation
     * starts as soon as the view is first laid out.
     */
    public LoadingGif(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View rootView = View.inflate(mContext, R.layout.view_gifloading, null);
        addView(rootView);
        imag1 = rootView.findViewById(R.id.load_image1);
        imag2 = rootView.findViewById(R.id.load_image2);
        imag3 = rootView.findViewById(R.id.load_image3);
        imag4 = rootView.findViewById(R.id.load_image4);
        imag5 = rootView.findViewById(R.id.load_image5);
        imag6 = rootView.findViewById(R.id.load_image6);
        iv_failure = rootView.findViewById(R.id.iv_loading_failure);
        rl_failure = rootView.findViewById(R.id.rl_loading_failure);
        rl_loading_text = rootView.findViewById(R.id.rl_loading_text);
        // A tap only acts when a listener is set; otherwise the failure panel stays visible and
        // nothing happens. The panels swap back to the loading text before retry is called, so the
        // listener can call showFailureView again if the retry fails.
        rl_failure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEventListener != null) {
                    rl_failure.setVisibility(View.INVISIBLE);
                    rl_loading_text.setVisibility(View.VISIBLE);
                    mEventListener.retry();
                }
            }
        });
        tv_preparing_stickers = rootView.findViewById(R.id.tv_prepating_stickers);
        pb_profile_show = rootView.findViewById(R.id.pb_profile_show);
        // Zero-length alpha animations set every image fully transparent before the first layout.
        // Without this all six would show at once until each one's first fade-in.
        ObjectAnimator.ofFloat(imag1, "alpha", 0f, 0f).setDuration(0).start();
        ObjectAnimator.ofFloat(imag2, "alpha", 0f, 0f).setDuration(0).start();
        ObjectAnimator.ofFloat(imag3, "alpha", 0f, 0f).setDuration(0).start();
        ObjectAnimator.ofFloat(imag4, "alpha", 0f, 0f).setDuration(0).start();
        ObjectAnimator.ofFloat(imag5, "alpha", 0f, 0f).setDuration(0).start();
        ObjectAnimator.ofFloat(imag6, "alpha", 0f, 0f).setDuration(0).start();
        // start the animation only on the first layout pass
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is never removed, so every later layout pass still increments
                // index. Only the pass that makes it 1 starts the animation, which keeps relayouts
                // from starting overlapping runs.
                index++;
                if (index == 1) {
                    startAnim();
                }
            }
        });
    }


    private void startAnim() {

        // On loops after the first, the already built set is started again from its first child
        // instead of rebuilding the 36 animators.
        if (animatorSet != null) {
            animatorSet.start();
        } else {
            //first
            ObjectAnimator imagani11 = ObjectAnimator.ofFloat(imag1, "alpha", 0f, 1f).setDuration(fadeInDuration);
            ObjectAnimator imagani12 = ObjectAnimator.ofFloat(imag1, "scaleX", 0.3f, 1f).setDuration(fadeInDuration);
            ObjectAnimator imagani13 = ObjectAnimator.ofFloat(imag1, "scaleY", 0.3f, 1f).setDuration(fadeInDuration);

            ObjectAnimator imagani14 = ObjectAnimator.ofFloat(imag1, "scaleX", 1f, 0f).setDuration(duration);
            ObjectAnimator imagani15 = ObjectAnimator.ofFloat(imag1, "scaleY", 1f, 0f).setDuration(duration);
            ObjectAnimator imagani16 = ObjectAnimator.ofFloat(imag1, "alpha", 1f, 0f).setDuration(duration);

            AnimatorSet stopSet1 = new AnimatorSet();
            stopSet1.playTogether(imagani16, imagani14, imagani15);
            // The delay counts from the end of the fade-in, because stopSet1 plays after
            // aniamtorset1 in firstSet. That makes the 800 ms hold while the image is fully
            // visible.
            stopSet1.setStartDelay(wait);

            AnimatorSet aniamtorset1 = new AnimatorSet();
            aniamtorset1.playTogether(imagani11, imagani12, imagani13);

            AnimatorSet firstSet = new AnimatorSet();
            // Fade-in then hold-and-fade-out for image one. The other five groups below repeat
            // this shape with their own image.
            firstSet.playSequentially(aniamtorset1, stopSet1);

            //second
            ObjectAnimator imagani21 = ObjectAnimator.ofFloat(imag2, "alpha", 0f, 1f).setDuration(fadeInDuration);
            ObjectAnimator imagani22 = ObjectAnimator.ofFloat(imag2, "scaleX", 0.3f, 1f).setDuration(fadeInDuration);
            ObjectAnimator imagani23 = ObjectAnimator.ofFloat(imag2, "scaleY", 0.3f, 1f).setDuration(fadeInDuration);

            ObjectAnimator imagani24 = ObjectAnimator.ofFloat(imag2, "scaleX", 1f, 0f).setDuration(duration);
            ObjectAnimator imagani25 = ObjectAnimator.ofFloat(imag2, "scaleY", 1f, 0f).setDuration(duration);
            ObjectAnimator imagani26 = ObjectAnimator.ofFloat(imag2, "alpha", 1f, 0f).setDuration(duration);

            AnimatorSet stopSet2 = new AnimatorSet();
            stopSet2.playTogether(imagani26, imagani24, imagani25);
            stopSet2.setStartDelay(wait);

            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.playTogether(imagani21, imagani22, imagani23);
            AnimatorSet secondSet = new AnimatorSet();
            secondSet.playSequentially(animatorSet2, stopSet2);

            //third
            ObjectAnimator imagani31 = ObjectAnimator.ofFloat(imag3, "alpha", 0f, 1f).setDuration(fadeInDuration);
            ObjectAnimator imagani32 = ObjectAnimator.ofFloat(imag3, "scaleX", 0.3f, 1f).setDuration(fadeInDuration);
            ObjectAnimator imagani33 = ObjectAnimator.ofFloat(imag3, "scaleY", 0.3f, 1f).setDuration(fadeInDuration);

            ObjectAnimator imagani34 = ObjectAnimator.ofFloat(imag3, "scaleX", 1f, 0f).setDuration(duration);
            ObjectAnimator imagani35 = ObjectAnimator.ofFloat(imag3, "scaleY", 1f, 0f).setDuration(duration);
            ObjectAnimator imagani36 = ObjectAnimator.ofFloat(imag3, "alpha", 1f, 0f).setDuration(duration);

            AnimatorSet stopSet3 = new AnimatorSet();
            stopSet3.playTogether(imagani36, imagani34, imagani35);
            stopSet3.setStartDelay(wait);

            AnimatorSet animatorSet3 = new AnimatorSet();
            animatorSet3.playTogether(imagani31, imagani32, imagani33);
            AnimatorSet threeSet = new AnimatorSet();
            threeSet.playSequentially(animatorSet3, stopSet3);

            //fourth
            ObjectAnimator imagani41 = ObjectAnimator.ofFloat(imag4, "alpha", 0f, 1f).setDuration(fadeInDuration);
            ObjectAnimator imagani42 = ObjectAnimator.ofFloat(imag4, "scaleX", 0.3f, 1f).setDuration(fadeInDuration);
            ObjectAnimator imagani43 = ObjectAnimator.ofFloat(imag4, "scaleY", 0.3f, 1f).setDuration(fadeInDuration);

            ObjectAnimator imagani44 = ObjectAnimator.ofFloat(imag4, "scaleX", 1f, 0f).setDuration(duration);
            ObjectAnimator imagani45 = ObjectAnimator.ofFloat(imag4, "scaleY", 1f, 0f).setDuration(duration);
            ObjectAnimator imagani46 = ObjectAnimator.ofFloat(imag4, "alpha", 1f, 0f).setDuration(duration);

            AnimatorSet stopSet4 = new AnimatorSet();
            stopSet4.playTogether(imagani46, imagani44, imagani45);
            stopSet4.setStartDelay(wait);

            AnimatorSet animatorSet4 = new AnimatorSet();
            animatorSet4.playTogether(imagani41, imagani42, imagani43);
            AnimatorSet fourSet = new AnimatorSet();
            fourSet.playSequentially(animatorSet4, stopSet4);


            //fifth
            ObjectAnimator imagani51 = ObjectAnimator.ofFloat(imag5, "alpha", 0f, 1f).setDuration(fadeInDuration);
            ObjectAnimator imagani52 = ObjectAnimator.ofFloat(imag5, "scaleX", 0.3f, 1f).setDuration(fadeInDuration);
            ObjectAnimator imagani53 = ObjectAnimator.ofFloat(imag5, "scaleY", 0.3f, 1f).setDuration(fadeInDuration);

            ObjectAnimator imagani54 = ObjectAnimator.ofFloat(imag5, "scaleX", 1f, 0f).setDuration(duration);
            ObjectAnimator imagani55 = ObjectAnimator.ofFloat(imag5, "scaleY", 1f, 0f).setDuration(duration);
            ObjectAnimator imagani56 = ObjectAnimator.ofFloat(imag5, "alpha", 1f, 0f).setDuration(duration);

            AnimatorSet stopSet5 = new AnimatorSet();
            stopSet5.playTogether(imagani56, imagani54, imagani55);
            stopSet5.setStartDelay(wait);

            AnimatorSet animatorSet5 = new AnimatorSet();
            animatorSet5.playTogether(imagani51, imagani52, imagani53);
            AnimatorSet fiveSet = new AnimatorSet();
            fiveSet.playSequentially(animatorSet5, stopSet5);

            //sixth
            ObjectAnimator imagani61 = ObjectAnimator.ofFloat(imag6, "alpha", 0f, 1f).setDuration(fadeInDuration);
            ObjectAnimator imagani62 = ObjectAnimator.ofFloat(imag6, "scaleX", 0.3f, 1f).setDuration(fadeInDuration);
            ObjectAnimator imagani63 = ObjectAnimator.ofFloat(imag6, "scaleY", 0.3f, 1f).setDuration(fadeInDuration);

            ObjectAnimator imagani64 = ObjectAnimator.ofFloat(imag6, "scaleX", 1f, 0f).setDuration(duration);
            ObjectAnimator imagani65 = ObjectAnimator.ofFloat(imag6, "scaleY", 1f, 0f).setDuration(duration);
            ObjectAnimator imagani66 = ObjectAnimator.ofFloat(imag6, "alpha", 1f, 0f).setDuration(duration);

            AnimatorSet stopSet6 = new AnimatorSet();
            stopSet6.playTogether(imagani66, imagani64, imagani65);
            stopSet6.setStartDelay(wait);

            AnimatorSet animatorSet6 = new AnimatorSet();
            animatorSet6.playTogether(imagani61, imagani62, imagani63);
            AnimatorSet sixSet = new AnimatorSet();
            sixSet.playSequentially(animatorSet6, stopSet6);

            // Playing the six groups sequentially means only one image is animating at any moment.
            // For example, image three starts at 2600 ms, after two 1300 ms groups.
            animatorSet = new AnimatorSet();
            animatorSet.playSequentially(firstSet, secondSet, threeSet, fourSet, fiveSet, sixSet);

            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Fires after the sixth image finishes. startAnim then takes the non-null
                    // branch and replays the same set, which gives the endless loop.
                    if (!isstop) {
                        startAnim();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animatorSet.start();
        }
    }

    public void stopAnim() {
        // The flag is set before cancel because cancelling an Animator also delivers
        // onAnimationEnd. If the flag were still false, that callback would restart the set.
        isstop = true;
        if (animatorSet != null) {
            animatorSet.cancel();
            // Dropping the reference means a later startAnim would build a fresh set. The stop
            // flag would still keep that set from looping.
            animatorSet = null;
        }

    }

    /**
     * Shows the label with the profile-preparing string and removes the progress bar from layout.
     * textProfileLoading below does exactly the same.
     */
    public void textLoading() {
        tv_preparing_stickers.setVisibility(View.VISIBLE);
        tv_preparing_stickers.setText(getResources().getString(R.string.s_prepare_profile));
        pb_profile_show.setVisibility(View.GONE);
    }

    public void textProfileLoading(){
        tv_preparing_stickers.setVisibility(View.VISIBLE);
        tv_preparing_stickers.setText(getResources().getString(R.string.s_prepare_profile));
        pb_profile_show.setVisibility(View.GONE);
    }

    /**
     * Shows the label with the given text but leaves the progress bar's visibility unchanged, so
     * both can be visible at once.
     */
    public void setText(String str) {
        tv_preparing_stickers.setVisibility(View.VISIBLE);
        tv_preparing_stickers.setText(str);
    }

    /**
     * Hides the label with GONE so it takes no space, and shows the bar in its place.
     */
    public void pbLoading() {
        tv_preparing_stickers.setVisibility(View.GONE);
        pb_profile_show.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the bar visible if it is not, but does not hide the label. Any text set earlier stays
     * alongside the bar.
     */
    public void setProgress(int progress) {
        if (pb_profile_show.getVisibility() != View.VISIBLE) {
            pb_profile_show.setVisibility(View.VISIBLE);
        }
        pb_profile_show.setProgress(progress);

    }


    /**
     * Uses INVISIBLE rather than GONE, so the hidden loading-text panel keeps its space and the
     * view's size does not change. The image animation keeps running.
     */
    public void showFailureView() {
        rl_failure.setVisibility(View.VISIBLE);
        rl_loading_text.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns to the initial loading state: failure panel hidden, label gone, bar shown and reset
     * to 0.
     */
    public void showProfileNormalView() {
        rl_failure.setVisibility(View.INVISIBLE);
        rl_loading_text.setVisibility(View.VISIBLE);
        pbLoading();
        pb_profile_show.setProgress(0);
    }


    /**
     * Implemented by the owner to restart whatever work failed. retry runs on the click thread
     * right after the panels swap back to loading.
     */
    public interface LoadingGifListener {
        void retry();
    }

    /**
     * Null until setEventListener is called. While null, taps on the failure panel are ignored.
     */
    private LoadingGifListener mEventListener;

    /**
     * Passing null disables the retry tap again.
     */
    public void setEventListener(LoadingGifListener l) {
        mEventListener = l;
    }

}
