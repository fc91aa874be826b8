/*
 * Binds the activity_home layout to typed fields for its playback buttons, VIP icon, music title,
 * music bar and bottom navigation, so callers avoid repeated id lookups. Both inflate overloads
 * end in bind(), which resolves every required child by id and either returns a fully populated
 * binding or throws. The root must be a ConstraintLayout, and the container field is that same
 * root object, not a separate child.
 */
package com.example.newvolumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvolumebooster.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ImageView ivNextTrack;

  public final ImageView ivPlayPauseTrack;

  public final ImageView ivPreviousTrack;

  public final ImageView ivVip;

  public final ConstraintLayout musicLayout;

  public final BottomNavigationView navView;

  public final TextView tvMusicTitle;

  /**
   * Private, so instances come only from bind, which guarantees every field is non-null.
   */
  private ActivityHomeBinding(ConstraintLayout rootView,
      ConstraintLayout container, ImageView ivNextTrack,
      ImageView ivPlayPauseTrack, ImageView ivPreviousTrack,
      ImageView ivVip, ConstraintLayout musicLayout,
      BottomNavigationView navView, TextView tvMusicTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivNextTrack = ivNextTrack;
    this.ivPlayPauseTrack = ivPlayPauseTrack;
    this.ivPreviousTrack = ivPreviousTrack;
    this.ivVip = ivVip;
    this.musicLayout = musicLayout;
    this.navView = navView;
    this.tvMusicTitle = tvMusicTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root matching layout params; attaching is done
    // separately below so it happens only on request. With attachToParent true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHomeBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root serves as container without any lookup, so it never triggers the missing-view
      // error; a root of another type fails here with a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivNextTrack;
      ImageView ivNextTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivNextTrack == null) {
        break missingId;
      }

      id = R.id.ivPlayPauseTrack;
      ImageView ivPlayPauseTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseTrack == null) {
        break missingId;
      }

      id = R.id.ivPreviousTrack;
      ImageView ivPreviousTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousTrack == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.musicLayout;
      ConstraintLayout musicLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tvMusicTitle;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, container, ivNextTrack,
          ivPlayPauseTrack, ivPreviousTrack, ivVip, musicLayout, navView, tvMusicTitle);
    }
    // Turns the numeric id of the first absent view into its resource name; checks run top to
    // bottom, so if ivVip and navView are both missing only ivVip is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
