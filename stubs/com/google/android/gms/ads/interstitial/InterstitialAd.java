// Stand-in for Google Mobile Ads (not served here): a full-screen ad; load hands a plain ad to the
// callback, posted on the main looper; show() logs "Interstitial ad shown" (tag Ads) and opens
// and closes the ad at once (shown, then dismissed).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
  private FullScreenContentCallback callback;

  InterstitialAd() {}

  public static void load(Context context, String adUnitId, AdRequest request,
      InterstitialAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  /**
   * Activity ignored; the library displays the ad over this activity.
   */
  public void show(Activity activity) {
    Log.i("Ads", "Interstitial ad shown");
    if (callback != null) {
      callback.onAdShowedFullScreenContent();
      callback.onAdDismissedFullScreenContent();
    }
  }
}
