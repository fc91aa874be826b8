/*
 * Declares the one method through which a component injects a BoosterApp instance.
 */
package com.example.newvolumebooster;

public interface BoosterApp_GeneratedInjector {
  void injectBoosterApp(BoosterApp boosterApp);
}
