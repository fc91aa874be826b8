/*
 * Declares the single method through which a VolumeFragment receives its injected members.
 */
package com.example.newvolumebooster.ui.volume;

public interface VolumeFragment_GeneratedInjector {
  void injectVolumeFragment(VolumeFragment volumeFragment);
}
