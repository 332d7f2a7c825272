/*
 * Provides locale-based country checks and the binding of native ads into layouts. inflateGoogleAd
 * inflates a standalone layout and passes it to nativeAdView. inflateDialog keeps an existing
 * layout's ad view hidden until a load succeeds, then uses the same binder with no exit action.
 * nativeAdView handles layouts that lack a media view, a background image or an exit button, but
 * it expects title, body, icon and call-to-action views. shareIcon separately sizes a top drawable
 * for a TextView.
 */
package com.telmetia.boomoji.ads.inflate

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.telmetia.boomoji.R
import com.telmetia.boomoji.ads.IAdsTrace
import com.telmetia.boomoji.ads.NxAdLoader
import com.telmetia.boomoji.ads.logD
import com.telmetia.boomoji.kt.dp2px
import com.telmetia.boomoji.kt.hide
import com.telmetia.boomoji.kt.onFastClick
import com.telmetia.boomoji.kt.show
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import per.goweii.burred.Blurred

object InflateAds {

    /**
     * True only for the exact code "US"; a null or empty country gives false.
     */
    fun inUS(context: Context): Boolean {
        val country = getCountry(context.resources)
        return country == "US"
    }

    fun isOther(context: Context): Boolean {
        val country = getCountry(context.resources)
        // Any country other than these two codes, including empty or null, gives false.
        return country == "BR" || country == "RU"
    }
    /**
     * By default reads Resources.getSystem() rather than a Context's resources. An exception
     * leaves country as "", while a null anywhere in the chain returns null, so callers can get
     * either value.
     */
    fun getCountry(resources: Resources? = Resources.getSystem()): String? {
        var country: String? = ""
        var language: String? = ""
        try {
            country = resources?.configuration?.locale?.country
        } catch (e: Exception) {

        }
        try {
            // The language is only used by the log line below and is never returned.
            language = resources?.configuration?.locale?.language
        } catch (e: Exception) {

        }
        logD("当前手机国家" + country)
        logD("当前手机语言" + language)
        return country
    }

    @SuppressLint("InflateParams")
    fun inflateGoogleAd(context: Context, nativeAd: UnifiedNativeAd, action: () -> Unit): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the XML root's layout params are not applied until the
        // caller adds the view somewhere.
        val rootView = inflater.inflate(R.layout.splash_google_ad, null)
        val adView = rootView.findViewById<UnifiedNativeAdView>(R.id.adView)
        nativeAdView(rootView, nativeAd, adView, action)
        return rootView
    }

    /**
     * Shared by both inflate paths. rootView is searched for child views, and adView is the
     * UnifiedNativeAdView they are registered with.
     */
    internal fun nativeAdView(
        rootView: View,
        nativeAd: UnifiedNativeAd,
        adView: UnifiedNativeAdView,
        action: (() -> Unit)?
    ) {
        val adHeadline = rootView.findViewById<TextView>(R.id.ad_title)
        val adSecondHeadline = rootView.findViewById<TextView>(R.id.ad_second_title)
        val imgBg = rootView.findViewById<ImageView>(R.id.iv_ad_bg)
        val iconView = rootView.findViewById<ImageView>(R.id.ad_icon)
        val largeImageView = rootView.findViewById<MediaView>(R.id.ad_large_iv)
        val exitBtn = rootView.findViewById<Button>(R.id.exit_btn)
        val adBtn = rootView.findViewById<Button>(R.id.open_btn)
        adHeadline.text = nativeAd.headline
        adSecondHeadline.text = nativeAd.body
        adView.headlineView = adHeadline
        adView.iconView = iconView
        adView.bodyView = adSecondHeadline
        // The media view is optional. If the ad has no mediaContent, the view stays in the layout
        // as INVISIBLE.
        if (largeImageView != null) {
            adView.mediaView = largeImageView
            largeImageView.setImageScaleType(ImageView.ScaleType.FIT_XY)
            if (nativeAd.mediaContent != null) {
                adView.mediaView.setMediaContent(nativeAd.mediaContent)
                adView.mediaView.visibility = View.VISIBLE
            } else {
                adView.mediaView.visibility = View.INVISIBLE
            }
        }
        // The background shows the main image, centre-cropped, when one exists. Blurred is then
        // given largeImageView and imgBg with a radius of 10f.
        if (imgBg != null) {
            imgBg.scaleType = ImageView.ScaleType.CENTER_CROP
            imgBg.setImageDrawable(nativeAd.mediaContent?.mainImage)
            Blurred.with(largeImageView)
                .radius(10f)
                .blur(imgBg)
        }
        // The exit button is optional, and from inflateDialog action is null, so clicks there do
        // nothing.
        exitBtn?.onFastClick { action?.invoke() }
        adBtn.text = nativeAd.callToAction
        adView.callToActionView = adBtn
        // As with the media view, a missing icon hides the slot but keeps its space.
        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.INVISIBLE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon.drawable
            )
            adView.iconView.visibility = View.VISIBLE
        }
        // Called after every asset view has been assigned to adView.
        adView.setNativeAd(nativeAd)
    }

    fun inflateDialog(rootView: View) {
        val adView = rootView.findViewById<UnifiedNativeAdView>(R.id.adView)
        // Hidden first so the empty ad layout is not visible while the load is pending.
        adView.hide()
        NxAdLoader.loadNativeAd("YOUR_DIALOG_AD_UNIT_ID",object : IAdsTrace{
            override fun onInflate(it: UnifiedNativeAd) {
                adView.show()
                nativeAdView(rootView, it, adView, null)
            }

            override fun onAdShow(type: Int) {

            }

            override fun onAdClicked(type: Int) {

            }

            // On onAdFile the view is hidden again, so only a successful load ever shows it.
            override fun onAdFile() {
                adView.hide()
            }
        })
    }


    /**
     * 头部图标适配
     */
    fun shareIcon(textView: TextView, drawableID: Int) {
        // setCompoundDrawables uses the bounds set here, so the icon is drawn at 48dp square; if
        // getDrawable returns null, the top drawable is cleared.
        val drawable = textView.context.getDrawable(drawableID)
        drawable?.setBounds(0, 0, dp2px(48f), dp2px(48f))
        textView.setCompoundDrawables(null, drawable, null, null)
    }
}
