/*
 * Declares the one method through which a HomeActivity receives its fields.
 */
package com.example.newvolumebooster.ui;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
