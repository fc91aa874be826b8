/*
 * Declares the one method through which a BaseActivity receives its fields.
 */
package com.example.newvolumebooster.ui;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
