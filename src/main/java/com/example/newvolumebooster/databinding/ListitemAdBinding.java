/*
 * Wraps the listitem_ad layout, whose root is a CardView that is also exposed as adContainerSmall,
 * so the same view is reachable through both the field and getRoot.
 */
package com.example.newvolumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.newvolumebooster.R;

public final class ListitemAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView adContainerSmall;

  private ListitemAdBinding(@NonNull CardView rootView, @NonNull CardView adContainerSmall) {
    this.rootView = rootView;
    this.adContainerSmall = adContainerSmall;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdBinding bind(@NonNull View rootView) {
    // bind checks the argument explicitly and throws a NullPointerException whose message is the
    // parameter name, since no child lookup runs here to report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID search is made: the root itself serves as adContainerSmall, and a root of any other
    // type fails this cast.
    CardView adContainerSmall = (CardView) rootView;

    return new ListitemAdBinding((CardView) rootView, adContainerSmall);
  }
}
