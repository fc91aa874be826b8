// Stand-in for Google Play Billing (not served here): the answer of a billing call, a response
// code from BillingClient.BillingResponseCode and a debug message.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class BillingResult {
  private final int responseCode;
  private final String debugMessage;

  BillingResult(int responseCode, String debugMessage) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage;
  }

  public int getResponseCode() {
    return responseCode;
  }

  @NonNull
  public String getDebugMessage() {
    return debugMessage;
  }
}
