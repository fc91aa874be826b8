/*
 * Binds the preset_names_dialog layout: a ConstraintLayout root that contains one RecyclerView,
 * rvPresetNames. inflate builds the tree and passes it to bind. bind either finds the RecyclerView
 * and calls the private constructor, or throws NullPointerException naming the missing id.
 */
package com.brisania.equalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisania.equalizer.R;

public final class PresetNamesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * May sit at any depth beneath the root; it does not have to be a direct child.
   */
  @NonNull
  public final RecyclerView rvPresetNames;

  private PresetNamesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPresetNames) {
    this.rootView = rootView;
    this.rvPresetNames = rvPresetNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetNamesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is added before bind runs, so it
   * stays attached even if bind throws.
   */
  @NonNull
  public static PresetNamesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preset_names_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetNamesDialogBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rvPresetNames;
      RecyclerView rvPresetNames = ViewBindings.findChildViewById(rootView, id);
      if (rvPresetNames == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PresetNamesDialogBinding((ConstraintLayout) rootView, rvPresetNames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
