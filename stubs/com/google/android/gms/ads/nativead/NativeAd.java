// Stand-in for Google Mobile Ads (not served here): a plain native ad with the text "Test ad",
// a short body and call to action, a grey icon and four stars.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {
  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
  }

  public static class Image {
    private final Drawable drawable;

    Image(Drawable drawable) {
      this.drawable = drawable;
    }

    public Drawable getDrawable() {
      return drawable;
    }
  }

  private final Image icon = new Image(new ColorDrawable(Color.GRAY));

  public String getHeadline() {
    return "Test ad";
  }

  public String getBody() {
    return "A plain ad from the stand-in";
  }

  public String getCallToAction() {
    return "Open";
  }

  public Image getIcon() {
    return icon;
  }

  /**
   * Fixed here; the library returns null without a rating.
   */
  public Double getStarRating() {
    return 4.0;
  }
}
