// Stand-in for Google Mobile Ads (not served here): the frame of a native ad; it holds the views
// registered for the ad's parts and the ad it shows (setNativeAd fills the media view grey).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
  private View headlineView;
  private View bodyView;
  private View callToActionView;
  private View iconView;
  private View starRatingView;
  private MediaView mediaView;
  private NativeAd nativeAd;

  public NativeAdView(Context context) {
    super(context);
  }

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setHeadlineView(View view) {
    headlineView = view;
  }

  public void setBodyView(View view) {
    bodyView = view;
  }

  public void setCallToActionView(View view) {
    callToActionView = view;
  }

  public void setIconView(View view) {
    iconView = view;
  }

  public void setStarRatingView(View view) {
    starRatingView = view;
  }

  public void setMediaView(MediaView view) {
    mediaView = view;
  }

  /**
   * Only stored here; the library also wires clicks to the set views.
   */
  public void setNativeAd(NativeAd ad) {
    nativeAd = ad;
    if (mediaView != null) mediaView.setBackgroundColor(Color.LTGRAY);
  }
}
