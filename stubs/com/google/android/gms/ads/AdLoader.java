// Stand-in for Google Mobile Ads (not served here): loads native ads; every loadAd hands a plain
// NativeAd to the forNativeAd listener, posted on the main looper. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
  private final NativeAd.OnNativeAdLoadedListener onLoaded;

  AdLoader(NativeAd.OnNativeAdLoadedListener onLoaded) {
    this.onLoaded = onLoaded;
  }

  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (onLoaded != null) onLoaded.onNativeAdLoaded(new NativeAd());
    });
  }

  public static class Builder {
    private NativeAd.OnNativeAdLoadedListener onLoaded;

    public Builder(Context context, String adUnitId) {}

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
      this.onLoaded = onLoaded;
      return this;
    }

    /**
     * The listener is ignored here; the library reports load events to it.
     */
    public Builder withAdListener(AdListener listener) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(onLoaded);
    }
  }
}
