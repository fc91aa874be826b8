/*
 * Binds the preset name dialog layout: inflate builds the view tree, bind looks up its four named
 * children and stops at the first one missing with its id, and getRoot gives the top
 * ConstraintLayout for the dialog to show.
 */
package com.brisania.equalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisania.equalizer.R;

/**
 * Holds typed references to the children of the enter_name_dialog layout, the preset name dialog.
 */
public final class EnterNameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each child was found.
   */
  private EnterNameDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSave, @NonNull EditText etName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etName = etName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout attributes and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; when asked, it is added to parent
    // afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.enter_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout or the cast throws; a missing child throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static EnterNameDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EnterNameDialogBinding((ConstraintLayout) rootView, btnCancel, btnSave, etName,
          tvTitle);
    }
    // getResourceName gives the full name, such as package:id/etName, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
