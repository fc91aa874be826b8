/*
 * Turns an inflated player-sheet layout into one object that holds its root and twelve typed child
 * views. inflate builds the view tree and always hands the root to bind. bind looks up each child
 * by id and either returns the finished holder or throws, naming the first id it could not find.
 * Callers keep the binding to reach the views again without repeating the lookups.
 */
package com.example.newvolumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvolumebooster.R;

/**
 * Holds typed references to the views of play_fragment_layout, the player sheet.
 */
public final class PlayFragmentLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts it to ConstraintLayout, so the layout's root
   * must be that type.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivImage;

  public final ImageView ivNextTrack;

  public final ImageView ivPlayPauseTrack;

  public final ImageView ivPreviousTrack;

  public final ImageView ivRepeat;

  public final ImageView ivShuffle;

  public final SeekBar sbSeek;

  public final TextView tvCurrentSeek;

  public final TextView tvMusicArtist;

  public final TextView tvMusicTitle;

  public final TextView tvTotalDuration;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; none of the
   * arguments is null.
   */
  private PlayFragmentLayoutBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivImage,
      ImageView ivNextTrack, ImageView ivPlayPauseTrack, ImageView ivPreviousTrack,
      ImageView ivRepeat, ImageView ivShuffle, SeekBar sbSeek, TextView tvCurrentSeek,
      TextView tvMusicArtist, TextView tvMusicTitle, TextView tvTotalDuration) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivNextTrack = ivNextTrack;
    this.ivPlayPauseTrack = ivPlayPauseTrack;
    this.ivPreviousTrack = ivPreviousTrack;
    this.ivRepeat = ivRepeat;
    this.ivShuffle = ivShuffle;
    this.sbSeek = sbSeek;
    this.tvCurrentSeek = tvCurrentSeek;
    this.tvMusicArtist = tvMusicArtist;
    this.tvMusicTitle = tvMusicTitle;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root keeps no parent, and the layout parameters of its XML root are not
   * resolved against one.
   */
  public static PlayFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlayFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asks to attach, and adds the root by
    // hand. This way bind gets the layout's own root; inflating with attach true would return the
    // parent.
    View root = inflater.inflate(R.layout.play_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before any binding
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twelve children are required; the first absent one ends binding with an exception.
   */
  public static PlayFragmentLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches the root's children for the id, so a view nested deeper in the
      // layout is still found.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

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

      id = R.id.ivRepeat;
      ImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      ImageView ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.sbSeek;
      SeekBar sbSeek = ViewBindings.findChildViewById(rootView, id);
      if (sbSeek == null) {
        break missingId;
      }

      id = R.id.tvCurrentSeek;
      TextView tvCurrentSeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSeek == null) {
        break missingId;
      }

      id = R.id.tvMusicArtist;
      TextView tvMusicArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicArtist == null) {
        break missingId;
      }

      id = R.id.tvMusicTitle;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The cast is unchecked. A layout whose root is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-view message.
      return new PlayFragmentLayoutBinding((ConstraintLayout) rootView, ivBack, ivImage,
          ivNextTrack, ivPlayPauseTrack, ivPreviousTrack, ivRepeat, ivShuffle, sbSeek,
          tvCurrentSeek, tvMusicArtist, tvMusicTitle, tvTotalDuration);
    }
    // id still holds the last id tried. If ivShuffle were absent, the message would end with
    // com.example.newvolumebooster:id/ivShuffle.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: a missing required view ends the whole call with this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
