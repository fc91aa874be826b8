/*
 * Binds the activity_main layout, exposing its large ad frame and card, app icon, get-started
 * button, circular progress bar and app name and description texts as typed fields. inflate()
 * creates the view tree and hands it to bind(), which looks up the seven children in a fixed order
 * and either builds the binding or throws naming the first absent id. The lookup happens once, so
 * the final fields keep the views found at bind time.
 */
package com.example.newvolumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvolumebooster.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ActivityMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout adContainerLarge;

  public final CardView adContainerLargeParent;

  public final RoundedImageView ivAppIcon;

  public final ImageView ivGetStarted;

  public final CircularProgressBar progressbar;

  public final TextView tvAppDesc;

  public final TextView tvAppName;

  private ActivityMainBinding(ConstraintLayout rootView,
      FrameLayout adContainerLarge, CardView adContainerLargeParent,
      RoundedImageView ivAppIcon, ImageView ivGetStarted,
      CircularProgressBar progressbar, TextView tvAppDesc,
      TextView tvAppName) {
    this.rootView = rootView;
    this.adContainerLarge = adContainerLarge;
    this.adContainerLargeParent = adContainerLargeParent;
    this.ivAppIcon = ivAppIcon;
    this.ivGetStarted = ivGetStarted;
    this.progressbar = progressbar;
    this.tvAppDesc = tvAppDesc;
    this.tvAppName = tvAppName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, for callers that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while addView below
    // is the only place attachment happens.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Unlike the home binding, no lookup or field exists for the root; it is cast only when the
      // binding is built, after all seven lookups succeed.
      id = R.id.adContainerLarge;
      FrameLayout adContainerLarge = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLarge == null) {
        break missingId;
      }

      id = R.id.adContainerLargeParent;
      CardView adContainerLargeParent = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLargeParent == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      RoundedImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivGetStarted;
      ImageView ivGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (ivGetStarted == null) {
        break missingId;
      }

      id = R.id.progressbar;
      CircularProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvAppDesc;
      TextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a ConstraintLayout but has all seven children
      // fails with ClassCastException instead of the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, adContainerLarge,
          adContainerLargeParent, ivAppIcon, ivGetStarted, progressbar, tvAppDesc, tvAppName);
    }
    // getResourceName gives the package-qualified name, so a missing progressbar is reported by
    // its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
