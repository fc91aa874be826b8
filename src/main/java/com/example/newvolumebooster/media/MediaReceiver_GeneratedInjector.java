/*
 * Declares the one method that passes a MediaReceiver in to have its fields set.
 */
package com.example.newvolumebooster.media;

public interface MediaReceiver_GeneratedInjector {
  void injectMediaReceiver(MediaReceiver mediaReceiver);
}
