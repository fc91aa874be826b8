/*
 * Binds fragment_more, turning its fifteen children (one CardView, four ConstraintLayouts, four
 * ImageViews and six TextViews) into typed fields for the ad card and the themes, privacy policy,
 * rate and share options with their headings. inflate() creates the tree, and bind() resolves
 * every child in a fixed order, returning a binding only when all of them are present. Any absent
 * child aborts with a NullPointerException naming its id, and the root must be a ConstraintLayout.
 */
package com.example.newvolumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvolumebooster.R;

public final class FragmentMoreBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView adContainerLarge;

  public final ConstraintLayout clAppThemes;

  public final ConstraintLayout clPrivacyPolicy;

  public final ConstraintLayout clRateUs;

  public final ConstraintLayout clShareApp;

  public final ImageView ivAppThemes;

  public final ImageView ivPrivacyPolicy;

  public final ImageView ivRateUs;

  public final ImageView ivShareApp;

  public final TextView tvAppOptionsLabel;

  public final TextView tvAppThemes;

  public final TextView tvPrivacyPolicy;

  public final TextView tvRateUs;

  public final TextView tvSettingLabel;

  public final TextView tvShareApp;

  /**
   * Private, so instances come only from bind, after all fifteen views have been found non-null.
   */
  private FragmentMoreBinding(ConstraintLayout rootView,
      CardView adContainerLarge, ConstraintLayout clAppThemes,
      ConstraintLayout clPrivacyPolicy, ConstraintLayout clRateUs,
      ConstraintLayout clShareApp, ImageView ivAppThemes,
      ImageView ivPrivacyPolicy, ImageView ivRateUs,
      ImageView ivShareApp, TextView tvAppOptionsLabel,
      TextView tvAppThemes, TextView tvPrivacyPolicy,
      TextView tvRateUs, TextView tvSettingLabel, TextView tvShareApp) {
    this.rootView = rootView;
    this.adContainerLarge = adContainerLarge;
    this.clAppThemes = clAppThemes;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clRateUs = clRateUs;
    this.clShareApp = clShareApp;
    this.ivAppThemes = ivAppThemes;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivRateUs = ivRateUs;
    this.ivShareApp = ivShareApp;
    this.tvAppOptionsLabel = tvAppOptionsLabel;
    this.tvAppThemes = tvAppThemes;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateUs = tvRateUs;
    this.tvSettingLabel = tvSettingLabel;
    this.tvShareApp = tvShareApp;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, not the parent it may have been added to.
    return rootView;
  }

  public static FragmentMoreBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  public static FragmentMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With parent p and attachToParent true, the root is inflated with p's layout params, then
    // p.addView(root) runs; getRoot() on the result still returns that root, not p. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMoreBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks follow the constructor's parameter order: the ad card, then rows, icons and texts;
      // a layout missing both clRateUs and tvShareApp is reported as clRateUs.
      id = R.id.adContainerLarge;
      CardView adContainerLarge = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLarge == null) {
        break missingId;
      }

      id = R.id.clAppThemes;
      ConstraintLayout clAppThemes = ViewBindings.findChildViewById(rootView, id);
      if (clAppThemes == null) {
        break missingId;
      }

      id = R.id.clPrivacyPolicy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.clRateUs;
      ConstraintLayout clRateUs = ViewBindings.findChildViewById(rootView, id);
      if (clRateUs == null) {
        break missingId;
      }

      id = R.id.clShareApp;
      ConstraintLayout clShareApp = ViewBindings.findChildViewById(rootView, id);
      if (clShareApp == null) {
        break missingId;
      }

      id = R.id.ivAppThemes;
      ImageView ivAppThemes = ViewBindings.findChildViewById(rootView, id);
      if (ivAppThemes == null) {
        break missingId;
      }

      id = R.id.ivPrivacyPolicy;
      ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ivRateUs;
      ImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRateUs == null) {
        break missingId;
      }

      id = R.id.ivShareApp;
      ImageView ivShareApp = ViewBindings.findChildViewById(rootView, id);
      if (ivShareApp == null) {
        break missingId;
      }

      id = R.id.tvAppOptionsLabel;
      TextView tvAppOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppOptionsLabel == null) {
        break missingId;
      }

      id = R.id.tvAppThemes;
      TextView tvAppThemes = ViewBindings.findChildViewById(rootView, id);
      if (tvAppThemes == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvSettingLabel;
      TextView tvSettingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLabel == null) {
        break missingId;
      }

      id = R.id.tvShareApp;
      TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; many share a type, so swapping two
      // would still compile and bind the wrong view to a field.
      return new FragmentMoreBinding((ConstraintLayout) rootView, adContainerLarge, clAppThemes,
          clPrivacyPolicy, clRateUs, clShareApp, ivAppThemes, ivPrivacyPolicy, ivRateUs, ivShareApp,
          tvAppOptionsLabel, tvAppThemes, tvPrivacyPolicy, tvRateUs, tvSettingLabel, tvShareApp);
    }
    // Converts the first missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
