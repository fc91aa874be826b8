// Stand-in for Google Mobile Ads (not served here): an app-open ad; load hands a plain ad to the
// callback, posted on the main looper; show() logs "App open ad shown" (tag Ads) and opens and
// closes the ad at once (shown, then dismissed).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
  public abstract static class AppOpenAdLoadCallback {
    public void onAdLoaded(AppOpenAd ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
  }

  private FullScreenContentCallback callback;

  AppOpenAd() {}

  public static void load(Context context, String adUnitId, AdRequest request,
      AppOpenAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new AppOpenAd()));
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  /**
   * Activity ignored; the library shows the ad over it.
   */
  public void show(Activity activity) {
    Log.i("Ads", "App open ad shown");
    if (callback != null) {
      callback.onAdShowedFullScreenContent();
      callback.onAdDismissedFullScreenContent();
    }
  }
}
