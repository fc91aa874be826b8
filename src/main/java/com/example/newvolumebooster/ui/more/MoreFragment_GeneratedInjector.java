/*
 * Declares the single method through which a MoreFragment receives its injected members.
 */
package com.example.newvolumebooster.ui.more;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
