// Stand-in for Google Mobile Ads (not served here): why a load failed; the stand-in's loads
// never fail, so nothing makes one here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public LoadAdError(int code, String message) {
    super(code, message);
  }
}
