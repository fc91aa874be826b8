/*
 * Declares the one method through which a ThemesActivity receives its fields.
 */
package com.example.newvolumebooster.ui;

public interface ThemesActivity_GeneratedInjector {
  void injectThemesActivity(ThemesActivity themesActivity);
}
