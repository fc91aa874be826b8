// Stand-in for Google Mobile Ads (not served here): an ad request; it carries nothing, since the
// stand-in fills every request with a plain ad.
package com.google.android.gms.ads;

public class AdRequest {
  AdRequest() {}

  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
