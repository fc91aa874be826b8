/*
 * Wraps the rate dialog's inflated layout in a holder for its root and four required children.
 * inflate always inflates without attaching and then delegates to bind. bind either returns the
 * holder or throws, naming the first absent view.
 */
package com.example.newvolumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvolumebooster.R;

/**
 * Holds typed references to the views of rate_us_dialog_layout.
 */
public final class RateUsDialogLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton btnSubmit;

  public final ImageView ivImage;

  public final RatingBar rateUsRatingBar;

  public final TextView tvCancel;

  /**
   * Reached only from bind once all four lookups have found a view, so every field is non-null.
   */
  private RateUsDialogLayoutBinding(ConstraintLayout rootView, AppCompatButton btnSubmit,
      ImageView ivImage, RatingBar rateUsRatingBar, TextView tvCancel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivImage = ivImage;
    this.rateUsRatingBar = rateUsRatingBar;
    this.tvCancel = tvCancel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RateUsDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RateUsDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind receives the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.rate_us_dialog_layout, parent, false);
    // Attaching needs a non-null parent; with none, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All four children are required; the first absent one ends binding with an exception.
   */
  public static RateUsDialogLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order: btnSubmit, ivImage, rateUsRatingBar, tvCancel. When several
      // views are missing, only the first of them is reported.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rateUsRatingBar;
      RatingBar rateUsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rateUsRatingBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new RateUsDialogLayoutBinding((ConstraintLayout) rootView, btnSubmit, ivImage,
          rateUsRatingBar, tvCancel);
    }
    // id holds the failed lookup. A missing tvCancel, for example, yields the name
    // com.example.newvolumebooster:id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
