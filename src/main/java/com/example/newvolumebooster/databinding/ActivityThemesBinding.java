/*
 * Binds the activity_themes layout: two banner frames, a back button, a progress bar, the themes
 * RecyclerView and a playing label become typed fields. inflate() builds the tree and passes it to
 * bind(), which checks the six children in declaration order and stops at the first null,
 * reporting that id through a NullPointerException. Only a ConstraintLayout root can be wrapped.
 */
package com.example.newvolumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvolumebooster.R;

public final class ActivityThemesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout bannerContainer;

  public final FrameLayout bannerView;

  public final ImageView ivBack;

  public final ProgressBar progressBar;

  public final RecyclerView rvThemes;

  public final TextView tvPlayingLabel;

  private ActivityThemesBinding(ConstraintLayout rootView,
      FrameLayout bannerContainer, FrameLayout bannerView,
      ImageView ivBack, ProgressBar progressBar, RecyclerView rvThemes,
      TextView tvPlayingLabel) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerView = bannerView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rvThemes = rvThemes;
    this.tvPlayingLabel = tvPlayingLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityThemesBinding inflate(LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  public static ActivityThemesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; when attachToParent is true it must be
    // non-null because addView follows.
    View root = inflater.inflate(R.layout.activity_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityThemesBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // bannerContainer is checked before bannerView, so a layout missing both reports
      // bannerContainer.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvThemes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      id = R.id.tvPlayingLabel;
      TextView tvPlayingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every field of the binding is set.
      return new ActivityThemesBinding((ConstraintLayout) rootView, bannerContainer, bannerView,
          ivBack, progressBar, rvThemes, tvPlayingLabel);
    }
    // Builds the error from the resource name of the id left by the last break, for example the
    // RecyclerView's name if rvThemes was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
