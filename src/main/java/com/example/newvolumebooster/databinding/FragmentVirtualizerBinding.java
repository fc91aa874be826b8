/*
 * Gives typed access to the two required children of the fragment_virtualizer layout, a CardView
 * and a FrameLayout, plus its ConstraintLayout root. The inflate overloads build the tree from
 * that layout and pass it to bind. bind looks up both children and fails with a
 * NullPointerException naming the first missing ID. It may also be used on a tree inflated
 * elsewhere.
 */
package com.example.newvolumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvolumebooster.R;

public final class FragmentVirtualizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainerLarge;

  @NonNull
  public final FrameLayout equalizerFrame;

  private FragmentVirtualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainerLarge, @NonNull FrameLayout equalizerFrame) {
    this.rootView = rootView;
    this.adContainerLarge = adContainerLarge;
    this.equalizerFrame = equalizerFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirtualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps a single attach path,
    // with the parent used only for layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_virtualizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualizerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found;
    // adContainerLarge is checked first, so it is the one reported when both are missing.
    missingId: {
      id = R.id.adContainerLarge;
      CardView adContainerLarge = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLarge == null) {
        break missingId;
      }

      id = R.id.equalizerFrame;
      FrameLayout equalizerFrame = ViewBindings.findChildViewById(rootView, id);
      if (equalizerFrame == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentVirtualizerBinding((ConstraintLayout) rootView, adContainerLarge,
          equalizerFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
