/*
 * Binds the listitem_themes layout: its ConstraintLayout root, also exposed as clImage, plus an
 * ImageView, a plain View and a TextView found beneath it. Inflation goes through bind, which
 * requires all three descendants. If any is absent, bind throws a NullPointerException naming the
 * first absent ID.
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

public final class ListitemThemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ImageView ivThemeImage;

  /**
   * selectedView is typed as a plain View, so any widget type carrying that ID satisfies the
   * lookup.
   */
  @NonNull
  public final View selectedView;

  @NonNull
  public final TextView tvThemeLabel;

  private ListitemThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull ImageView ivThemeImage,
      @NonNull View selectedView, @NonNull TextView tvThemeLabel) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.ivThemeImage = ivThemeImage;
    this.selectedView = selectedView;
    this.tvThemeLabel = tvThemeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is added with addView after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.listitem_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemThemesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-ID exception.
      ConstraintLayout clImage = (ConstraintLayout) rootView;

      // Lookups run in the order ivThemeImage, selectedView, tvThemeLabel, and id is set first
      // each time so a failure reports the right name.
      id = R.id.ivThemeImage;
      ImageView ivThemeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeImage == null) {
        break missingId;
      }

      id = R.id.selectedView;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.tvThemeLabel;
      TextView tvThemeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeLabel == null) {
        break missingId;
      }

      return new ListitemThemesBinding((ConstraintLayout) rootView, clImage, ivThemeImage,
          selectedView, tvThemeLabel);
    }
    // Converts the failing numeric ID to its resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
