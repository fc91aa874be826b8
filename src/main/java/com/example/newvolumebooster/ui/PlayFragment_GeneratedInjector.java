/*
 * Declares the one method through which a PlayFragment receives its fields.
 */
package com.example.newvolumebooster.ui;

public interface PlayFragment_GeneratedInjector {
  void injectPlayFragment(PlayFragment playFragment);
}
