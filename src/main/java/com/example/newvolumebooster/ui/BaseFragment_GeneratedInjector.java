/*
 * Declares the one method through which a BaseFragment receives its fields.
 */
package com.example.newvolumebooster.ui;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
