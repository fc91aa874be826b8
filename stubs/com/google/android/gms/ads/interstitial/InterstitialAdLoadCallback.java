// Stand-in for Google Mobile Ads (not served here): the result of InterstitialAd.load; the
// stand-in's loads always succeed, so onAdFailedToLoad is never called by it.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
  public void onAdLoaded(InterstitialAd ad) {}

  public void onAdFailedToLoad(LoadAdError error) {}
}
