// Stand-in for Google Mobile Ads (not served here): the events of a native ad load; the
// stand-in's loads always succeed, so onAdFailedToLoad is never called by it.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdFailedToLoad(LoadAdError error) {}
}
