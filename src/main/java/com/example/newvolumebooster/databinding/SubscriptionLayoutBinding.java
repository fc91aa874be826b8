/*
 * Wraps an inflated subscription_layout view tree and exposes its root and eleven child views as
 * typed final fields, so callers avoid repeated id lookups. The inflate overloads turn the layout
 * resource into a view and pass it to bind. bind looks up every required child by id and only then
 * calls the private constructor, so a binding always holds all of its views. A missing child stops
 * binding with a NullPointerException that names the resource id.
 */
package com.example.newvolumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvolumebooster.R;

public final class SubscriptionLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned through getRoot to satisfy the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMonthlyOffer;

  @NonNull
  public final ImageView ivAdFree;

  @NonNull
  public final ImageView ivBackgroundImage;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTick1;

  @NonNull
  public final ImageView ivTick2;

  @NonNull
  public final TextView tvOfferPrice1;

  @NonNull
  public final TextView tvOfferTitle1;

  @NonNull
  public final TextView tvSubText1;

  @NonNull
  public final TextView tvSubText2;

  /**
   * Private so that instances come only from bind, after each view has been found; the arguments
   * are stored unchanged.
   */
  private SubscriptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMonthlyOffer, @NonNull ImageView ivAdFree,
      @NonNull ImageView ivBackgroundImage, @NonNull ImageView ivCancel,
      @NonNull ImageView ivImage, @NonNull ImageView ivTick1, @NonNull ImageView ivTick2,
      @NonNull TextView tvOfferPrice1, @NonNull TextView tvOfferTitle1,
      @NonNull TextView tvSubText1, @NonNull TextView tvSubText2) {
    this.rootView = rootView;
    this.clMonthlyOffer = clMonthlyOffer;
    this.ivAdFree = ivAdFree;
    this.ivBackgroundImage = ivBackgroundImage;
    this.ivCancel = ivCancel;
    this.ivImage = ivImage;
    this.ivTick1 = ivTick1;
    this.ivTick2 = ivTick2;
    this.tvOfferPrice1 = tvOfferPrice1;
    this.tvOfferTitle1 = tvOfferTitle1;
    this.tvSubText1 = tvSubText1;
    this.tvSubText2 = tvSubText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent, if given,
    // still supplies layout params, and the addView call below does the attaching. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a failed lookup it still names that view, so
    // the error below reports the exact missing id.
    int id;
    // Each lookup breaks out of this labeled block on null, so reaching the return means all
    // eleven views were found. Lookups run in field order, so only the first missing view is
    // reported: if both ivTick1 and ivTick2 are absent, the message names ivTick1.
    missingId: {
      id = R.id.clMonthlyOffer;
      ConstraintLayout clMonthlyOffer = ViewBindings.findChildViewById(rootView, id);
      if (clMonthlyOffer == null) {
        break missingId;
      }

      id = R.id.ivAdFree;
      ImageView ivAdFree = ViewBindings.findChildViewById(rootView, id);
      if (ivAdFree == null) {
        break missingId;
      }

      id = R.id.ivBackgroundImage;
      ImageView ivBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundImage == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivTick1;
      ImageView ivTick1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTick1 == null) {
        break missingId;
      }

      id = R.id.ivTick2;
      ImageView ivTick2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTick2 == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice1;
      TextView tvOfferPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice1 == null) {
        break missingId;
      }

      id = R.id.tvOfferTitle1;
      TextView tvOfferTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubText1;
      TextView tvSubText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText1 == null) {
        break missingId;
      }

      id = R.id.tvSubText2;
      TextView tvSubText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SubscriptionLayoutBinding((ConstraintLayout) rootView, clMonthlyOffer, ivAdFree,
          ivBackgroundImage, ivCancel, ivImage, ivTick1, ivTick2, tvOfferPrice1, tvOfferTitle1,
          tvSubText1, tvSubText2);
    }
    // Turns the numeric id into its resource name, in the package:id/entry form, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
