// Stand-in for Google Mobile Ads (not served here): a banner view; loadAd fills it, on the main
// looper, with a plain "Test ad" text of the set size. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
  private String adUnitId;
  private AdSize adSize;

  public AdView(Context context) {
    super(context);
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  /**
   * Size and unit id go unchecked; the library throws if unset.
   */
  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      float density = getResources().getDisplayMetrics().density;
      TextView text = new TextView(getContext());
      text.setText("Test ad");
      text.setGravity(Gravity.CENTER);
      removeAllViews();
      addView(text, new LayoutParams((int) (adSize.getWidth() * density),
          (int) (adSize.getHeight() * density)));
    });
  }
}
