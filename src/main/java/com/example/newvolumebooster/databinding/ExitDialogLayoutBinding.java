/*
 * Binds exit_dialog_layout, giving typed access to its ad card and exit button. Both inflate paths
 * end in bind(), which requires these two children and a ConstraintLayout root, and throws naming
 * whichever id is missing first.
 */
package com.example.newvolumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvolumebooster.R;

public final class ExitDialogLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView adContainerLarge;

  public final AppCompatButton btnExit;

  private ExitDialogLayoutBinding(ConstraintLayout rootView,
      CardView adContainerLarge, AppCompatButton btnExit) {
    this.rootView = rootView;
    this.adContainerLarge = adContainerLarge;
    this.btnExit = btnExit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ExitDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExitDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the flag below; the parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.exit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExitDialogLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // adContainerLarge is checked before btnExit, so a layout lacking both reports
      // adContainerLarge. Here the id is read as a CardView, while ActivityMainBinding reads the
      // same id as a FrameLayout; each binding casts to the type in its own layout.
      id = R.id.adContainerLarge;
      CardView adContainerLarge = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLarge == null) {
        break missingId;
      }

      id = R.id.btnExit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // The root cast happens only after both children are found.
      return new ExitDialogLayoutBinding((ConstraintLayout) rootView, adContainerLarge, btnExit);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
