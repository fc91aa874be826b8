/*
 * Declares the single method through which a PlaylistFragment receives its injected members.
 */
package com.example.newvolumebooster.ui.playlist;

public interface PlaylistFragment_GeneratedInjector {
  void injectPlaylistFragment(PlaylistFragment playlistFragment);
}
