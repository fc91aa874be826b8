/*
 * Binds the sort sheet: four ConstraintLayout option rows, four ImageView markers and a cancel
 * label, all taken from one inflated root. inflate produces the tree without attaching it, adds it
 * to the parent if asked, and passes the root to bind. bind finds the nine children in a fixed
 * order and fails on the first absent one. A binding is only ever built complete.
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

/**
 * Holds typed references to the views of sort_layout; the rb* radios are ImageViews whose drawable
 * shows the selection.
 */
public final class SortLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The four cl fields must be ConstraintLayouts in the layout, because the lookup result is
   * assigned to that type.
   */
  public final ConstraintLayout clDateModified;

  public final ConstraintLayout clDuration;

  public final ConstraintLayout clName;

  public final ConstraintLayout clSize;

  public final ImageView rbDateModified;

  public final ImageView rbDuration;

  public final ImageView rbName;

  public final ImageView rbSize;

  public final TextView tvCancel;

  /**
   * Private and called only at the end of bind, so each of the nine fields is non-null.
   */
  private SortLayoutBinding(ConstraintLayout rootView, ConstraintLayout clDateModified,
      ConstraintLayout clDuration, ConstraintLayout clName, ConstraintLayout clSize,
      ImageView rbDateModified, ImageView rbDuration, ImageView rbName, ImageView rbSize,
      TextView tvCancel) {
    this.rootView = rootView;
    this.clDateModified = clDateModified;
    this.clDuration = clDuration;
    this.clName = clName;
    this.clSize = clSize;
    this.rbDateModified = rbDateModified;
    this.rbDuration = rbDuration;
    this.rbName = rbName;
    this.rbSize = rbSize;
    this.tvCancel = tvCancel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SortLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SortLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned root is the sort layout itself even when a
    // parent is given.
    View root = inflater.inflate(R.layout.sort_layout, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All nine children are required; the first absent one ends binding with an exception.
   */
  public static SortLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The rows are searched first, then the markers, then tvCancel. For example, a layout
      // lacking both rbName and tvCancel reports rbName.
      id = R.id.clDateModified;
      ConstraintLayout clDateModified = ViewBindings.findChildViewById(rootView, id);
      if (clDateModified == null) {
        break missingId;
      }

      id = R.id.clDuration;
      ConstraintLayout clDuration = ViewBindings.findChildViewById(rootView, id);
      if (clDuration == null) {
        break missingId;
      }

      id = R.id.clName;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.clSize;
      ConstraintLayout clSize = ViewBindings.findChildViewById(rootView, id);
      if (clSize == null) {
        break missingId;
      }

      id = R.id.rbDateModified;
      ImageView rbDateModified = ViewBindings.findChildViewById(rootView, id);
      if (rbDateModified == null) {
        break missingId;
      }

      id = R.id.rbDuration;
      ImageView rbDuration = ViewBindings.findChildViewById(rootView, id);
      if (rbDuration == null) {
        break missingId;
      }

      id = R.id.rbName;
      ImageView rbName = ViewBindings.findChildViewById(rootView, id);
      if (rbName == null) {
        break missingId;
      }

      id = R.id.rbSize;
      ImageView rbSize = ViewBindings.findChildViewById(rootView, id);
      if (rbSize == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casts the root unchecked; a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-view error.
      return new SortLayoutBinding((ConstraintLayout) rootView, clDateModified, clDuration, clName,
          clSize, rbDateModified, rbDuration, rbName, rbSize, tvCancel);
    }
    // Turns the id left from the failed lookup into its full resource name, for example
    // com.example.newvolumebooster:id/rbSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
