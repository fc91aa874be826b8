/*
 * Declares the one method that passes a MediaService in to have its fields set.
 */
package com.example.newvolumebooster.media;

public interface MediaService_GeneratedInjector {
  void injectMediaService(MediaService mediaService);
}
