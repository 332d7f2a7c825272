/*
 * Shows a native ad inside a dialog and decides when the exit callback runs. initView intercepts
 * the back key and starts a native ad load. The loader then either calls onInflate, which fills
 * the ad_container that already exists, or calls onAdFile, which closes the dialog. closedByBack
 * is state shared by the key listener and onAdFile, so that a back press stops a later onAdFile
 * from running the exit. setFinish must be called before the exit button or onAdFile fires;
 * otherwise those paths only dismiss.
 */
package com.telmetia.boomoji.ads.dialog

import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.telmetia.boomoji.R
import com.telmetia.boomoji.ads.IAdsTrace
import com.telmetia.boomoji.ads.NxAdLoader
import com.telmetia.boomoji.kt.onFastClick
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

/**
 * Exit dialog with a native ad. The exit button and onAdFile both dismiss it and then run finishListener.
 */
class ExitDialog : BaseDialog() {

    /**
     * Null by default, and every call uses ?., so with no listener set the dialog only dismisses.
     */
    var finishListener: (() -> (Unit))? = null
    fun setFinish(function: () -> Unit) {
        finishListener = function
    }

    /**
     * Only the back key handler sets this, and onAdFile reads it; it is never reset, so after back
     * is pressed on this instance onAdFile does nothing.
     */
    private var closedByBack = false

    /**
     * Assigned in initView from the inflated layout. inflateGoogleAd reads it, which works because
     * the ad load that leads to it starts only after this assignment.
     */
    lateinit var ad_container: UnifiedNativeAdView

    lateinit var adView: View
    override fun getLayoutId(): Int {
        return R.layout.view_exit_google
    }

    override fun initView(root: View?) {
        dialog?.setCanceledOnTouchOutside(false)
        // Outside touches cannot close the dialog; back presses are handled by the key listener
        // below instead of the default cancel.
        dialog?.setCancelable(true)
        // Back only dismisses and never calls finishListener. Returning true consumes the key so the
        // default cancel does not also run.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                closedByBack = true
                dismissAllowingStateLoss()
                true
            } else {
                false
            }
        }
        // The !! throws if root is null or the layout has no such view, and the ad load never
        // starts.
        ad_container = root?.findViewById(R.id.adView_Google)!!
        // Each call to initView starts a new load, and its result comes back only through the
        // callbacks below.
        NxAdLoader.loadNativeAd("YOUR_EXIT_AD_UNIT_ID",object : IAdsTrace{
            override fun onInflate(it: UnifiedNativeAd) {
                inflateGoogleAd(it)
            }

            override fun onAdShow(type: Int) {

            }

            override fun onAdClicked(type: Int) {

            }

            // When onAdFile fires, the dialog closes and the exit goes ahead without an ad,
            // unless back already closed the dialog.
            override fun onAdFile() {
                if (closedByBack) return
                dismissAllowingStateLoss()
                finishListener?.invoke()
            }
        })
    }
    /**
     * Fills ad_container's child views with the ad's assets and registers them with the
     * UnifiedNativeAdView; onInflate ignores the returned view.
     */
    private fun inflateGoogleAd(nativeAd: UnifiedNativeAd): View {
        ad_container.let {
            val adHeadline = it.findViewById<TextView>(R.id.ad_title)
            val adSecondHeadline = it.findViewById<TextView>(R.id.ad_second_title)
            val iconView = it.findViewById<ImageView>(R.id.ad_icon)
            val largeImageView = it.findViewById<MediaView>(R.id.ad_large_iv)
            val exitBtn = it.findViewById<Button>(R.id.exit_btn)
            val adBtn = it.findViewById<Button>(R.id.open_btn)
            adHeadline.text = nativeAd.headline
            adSecondHeadline.text = nativeAd.body
            it.headlineView = adHeadline
            it.iconView = iconView
            it.bodyView = adSecondHeadline
            it.mediaView = largeImageView
            largeImageView.setImageScaleType(ImageView.ScaleType.FIT_XY)
            // Reads back the mediaView assigned two lines above, so that assignment has to come
            // first.
            it.mediaView.setMediaContent(nativeAd.mediaContent)
            // Same dismiss-then-finish path as onAdFile, but without the closedByBack check.
            exitBtn.onFastClick {
                dismissAllowingStateLoss()
                finishListener?.invoke()
            }
            adBtn.text = nativeAd.callToAction
            it.callToActionView = adBtn
            // INVISIBLE keeps the icon's space in the layout, so the other views do not shift when
            // an ad has no icon.
            if (nativeAd.icon == null) {
                it.iconView.visibility = View.INVISIBLE
            } else {
                (it.iconView as ImageView).setImageDrawable(
                    nativeAd.icon.drawable
                )
                it.iconView.visibility = View.VISIBLE
            }
            // Called only after all asset views are assigned on the container.
            it.setNativeAd(nativeAd)
            return it
        }
    }
    companion object {
        /**
         * Callers attach the exit callback through setFinish on the returned instance.
         */
        fun newInstance(): ExitDialog {
            return ExitDialog()
        }
    }
}
