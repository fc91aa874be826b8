// Stand-in for Google Mobile Ads (not served here): a banner size in dp; the inline adaptive
// sizes take the asked width, with the asked maximum height or a height of a sixth of the screen.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
    android.util.DisplayMetrics m = context.getResources().getDisplayMetrics();
    return new AdSize(width, (int) (m.heightPixels / m.density / 6));
  }

  public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
    return new AdSize(width, maxHeight);
  }
}
