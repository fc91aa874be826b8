package com.example.newvolumebooster.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.example.newvolumebooster.R
import com.example.newvolumebooster.utils.gone
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Native ads in a container. Callers decide who sees ads (purchasers are checked by them).
 */
object NativeAdHandler {

    /**
     * A given ad is shown again without a new request. Otherwise the shimmer layout fills the
     * container until a new ad has loaded; that ad is shown and handed to onLoaded, and a failed
     * load empties the container. An activity destroyed meanwhile gets no view.
     */
    fun loadNativeAd(
        activity: Activity,
        adContainerSmall: FrameLayout,
        smallLayout: Int,
        smallLayoutShimmer: Int,
        adId: String,
        nativeAd: NativeAd? = null,
        onLoaded: ((NativeAd) -> Unit)? = null
    ) {
        // A given ad skips both the shimmer and the network request.
        if (nativeAd != null) {
            setAdView(activity, adContainerSmall, smallLayout, nativeAd)
            return
        }
        showShimmer(activity, adContainerSmall, smallLayoutShimmer)
        // On failure the container is left empty instead of keeping the shimmer.
        fetchNativeAd(activity, adId, onFailed = { adContainerSmall.removeAllViews() }) { ad ->
            if (!activity.isDestroyed) setAdView(activity, adContainerSmall, smallLayout, ad)
            // onLoaded runs even when the activity is destroyed, so the caller still keeps the ad.
            onLoaded?.invoke(ad)
        }
    }

    /**
     * Requests one native ad without showing it; onLoaded gets it, onFailed runs if none loads.
     */
    fun fetchNativeAd(
        context: Context,
        adId: String,
        onFailed: (() -> Unit)? = null,
        onLoaded: (NativeAd) -> Unit
    ) {
        AdLoader.Builder(context, adId)
            .forNativeAd { ad -> onLoaded(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    onFailed?.invoke()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Replaces what the container holds with the shimmer layout. With animate false the
     * placeholder stays still (no ad is coming, e.g. offline).
     */
    fun showShimmer(
        activity: Activity,
        container: FrameLayout,
        shimmerLayout: Int,
        animate: Boolean = true
    ) {
        // The layout is inflated against the container for its layout params but not attached.
        // Attaching follows the removal of the old content.
        val shimmer = activity.layoutInflater.inflate(shimmerLayout, container, false)
        // Only a ShimmerFrameLayout root can be stilled. Any other root is added as it is.
        if (!animate && shimmer is ShimmerFrameLayout) shimmer.hideShimmer()
        container.removeAllViews()
        container.addView(shimmer)
    }

    /**
     * Inflates the ad layout, whose root must be a NativeAdView, fills the parts it holds
     * (headline, body, call to action, icon, media, stars) from the ad and puts it in the
     * container in place of what was there. Parts the ad lacks are hidden.
     */
    fun setAdView(activity: Activity, container: FrameLayout, adLayout: Int, nativeAd: NativeAd) {
        // There is no check before the cast, so a layout with another root type throws here.
        val adView = activity.layoutInflater.inflate(adLayout, container, false) as NativeAdView
        // Each part is optional in the layout, and parts with no view in it are skipped.
        adView.findViewById<TextView>(R.id.ad_headline)?.let {
            it.text = nativeAd.headline
            // The headline is set even when it is null and is never hidden.
            adView.setHeadlineView(it)
        }
        adView.findViewById<TextView>(R.id.ad_body)?.let {
            if (nativeAd.body == null) it.gone() else it.text = nativeAd.body
            adView.setBodyView(it)
        }
        adView.findViewById<TextView>(R.id.ad_call_to_action)?.let {
            if (nativeAd.callToAction == null) it.gone() else it.text = nativeAd.callToAction
            adView.setCallToActionView(it)
        }
        adView.findViewById<ImageView>(R.id.ad_app_icon)?.let {
            val icon = nativeAd.icon
            if (icon == null) it.gone() else it.setImageDrawable(icon.drawable)
            adView.setIconView(it)
        }
        adView.findViewById<RatingBar>(R.id.ad_stars)?.let {
            val stars = nativeAd.starRating
            if (stars == null) it.gone() else it.rating = stars.toFloat()
            adView.setStarRatingView(it)
        }
        // The media view is only registered here, and its content comes from the ad set on the
        // next line.
        adView.findViewById<MediaView>(R.id.ad_media)?.let { adView.setMediaView(it) }
        // This call comes after every part view is registered, so the ad view has all of them in
        // place.
        adView.setNativeAd(nativeAd)
        // The old content is removed only once the new view is built, so the container is not left
        // empty in between.
        container.removeAllViews()
        container.addView(adView)
    }
}
