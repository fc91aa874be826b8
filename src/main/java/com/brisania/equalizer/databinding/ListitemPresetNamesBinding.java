/*
 * Binds the listitem_preset_names layout, whose root ConstraintLayout also fills the clItem field,
 * to typed references for an EditText, three ImageViews and a TextView. Both inflate overloads
 * build the tree and pass it to bind. bind looks up the five children in order and throws with the
 * resource name of the first missing one. Otherwise it builds the object through the private
 * constructor.
 */
package com.brisania.equalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisania.equalizer.R;

public final class ListitemPresetNamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root. bind takes it by casting rootView, because the child lookup only
   * searches beneath the root and could never return it.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvPresetName;

  private ListitemPresetNamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull EditText etName, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull ImageView ivSave, @NonNull TextView tvPresetName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.etName = etName;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivSave = ivSave;
    this.tvPresetName = tvPresetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPresetNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws. With false, parent only
   * shapes the root's layout params.
   */
  @NonNull
  public static ListitemPresetNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_preset_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPresetNamesBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tvPresetName;
      TextView tvPresetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all five
      // lookups have passed.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      return new ListitemPresetNamesBinding((ConstraintLayout) rootView, clItem, etName, ivDelete,
          ivEdit, ivSave, tvPresetName);
    }
    // Reached only after a break, with id set to the first absent view. For example, a missing
    // ivEdit yields a message naming id/ivEdit even if tvPresetName is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
