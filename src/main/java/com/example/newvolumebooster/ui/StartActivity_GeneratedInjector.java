/*
 * Declares the one method through which a StartActivity receives its fields.
 */
package com.example.newvolumebooster.ui;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
