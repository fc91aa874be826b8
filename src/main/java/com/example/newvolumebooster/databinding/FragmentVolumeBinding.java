/*
 * Binds the fragment_volume layout, whose ConstraintLayout root holds eighteen required
 * descendants: a CardView, a nested ConstraintLayout, a plain View, an ImageView, two Lottie
 * animation views, a SeekBar, nine TextViews, a CircularSeekBar and a Knob. Both inflate overloads
 * inflate that layout and delegate to bind. bind resolves every descendant by ID in declaration
 * order and only then builds the binding, so no looked-up field of a returned instance is null. A
 * missing view aborts the whole binding with a NullPointerException naming the first absent ID.
 */
package com.example.newvolumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brisania.equalizer.CircularSeekBar;
import com.example.newvolumebooster.R;

import it.beppi.knoblibrary.Knob;

public final class FragmentVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainerLarge;

  @NonNull
  public final ConstraintLayout clButtons;

  /**
   * helperView1 is typed only as View, so callers get no widget-specific methods from it, yet its
   * lookup must still succeed for bind to return.
   */
  @NonNull
  public final View helperView1;

  @NonNull
  public final ImageView ivVolume;

  /**
   * Field names are camel-cased from the layout IDs, so lottieLeft and lottieRight correspond to
   * R.id.lottie_left and R.id.lottie_right.
   */
  @NonNull
  public final LottieAnimationView lottieLeft;

  @NonNull
  public final LottieAnimationView lottieRight;

  /**
   * sbVolume is the framework SeekBar, separate from the CircularSeekBar volumeSeekBar and the
   * Knob volumeSeekBarKnob; bind requires all three.
   */
  @NonNull
  public final SeekBar sbVolume;

  /**
   * The number-named TextViews map to the IDs tv100, tv125, tv150, tv175, tv30 and tv60, and bind
   * checks them in that declaration order, not numeric order.
   */
  @NonNull
  public final TextView tv100;

  @NonNull
  public final TextView tv125;

  @NonNull
  public final TextView tv150;

  @NonNull
  public final TextView tv175;

  @NonNull
  public final TextView tv30;

  @NonNull
  public final TextView tv60;

  @NonNull
  public final TextView tvExtraBoostLabel;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final CircularSeekBar volumeSeekBar;

  @NonNull
  public final Knob volumeSeekBarKnob;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private FragmentVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainerLarge, @NonNull ConstraintLayout clButtons,
      @NonNull View helperView1, @NonNull ImageView ivVolume, @NonNull LottieAnimationView lottieLeft,
      @NonNull LottieAnimationView lottieRight, @NonNull SeekBar sbVolume, @NonNull TextView tv100,
      @NonNull TextView tv125, @NonNull TextView tv150, @NonNull TextView tv175,
      @NonNull TextView tv30, @NonNull TextView tv60, @NonNull TextView tvExtraBoostLabel,
      @NonNull TextView tvMax, @NonNull TextView tvMute, @NonNull CircularSeekBar volumeSeekBar,
      @NonNull Knob volumeSeekBarKnob) {
    this.rootView = rootView;
    this.adContainerLarge = adContainerLarge;
    this.clButtons = clButtons;
    this.helperView1 = helperView1;
    this.ivVolume = ivVolume;
    this.lottieLeft = lottieLeft;
    this.lottieRight = lottieRight;
    this.sbVolume = sbVolume;
    this.tv100 = tv100;
    this.tv125 = tv125;
    this.tv150 = tv150;
    this.tv175 = tv175;
    this.tv30 = tv30;
    this.tv60 = tv60;
    this.tvExtraBoostLabel = tvExtraBoostLabel;
    this.tvMax = tvMax;
    this.tvMute = tvMute;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeSeekBarKnob = volumeSeekBarKnob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here and attaching happens in the next step, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a check breaks out of this labelled block it
    // still holds the ID that failed. With eighteen lookups in a fixed order, only the first
    // absent view is reported even if several are missing.
    missingId: {
      id = R.id.adContainerLarge;
      CardView adContainerLarge = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLarge == null) {
        break missingId;
      }

      id = R.id.clButtons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.helperView1;
      View helperView1 = ViewBindings.findChildViewById(rootView, id);
      if (helperView1 == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      // The resource IDs for the two animation views use underscores, unlike the other IDs in this
      // method, so searches in the layout must use these spellings.
      id = R.id.lottie_left;
      LottieAnimationView lottieLeft = ViewBindings.findChildViewById(rootView, id);
      if (lottieLeft == null) {
        break missingId;
      }

      id = R.id.lottie_right;
      LottieAnimationView lottieRight = ViewBindings.findChildViewById(rootView, id);
      if (lottieRight == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tv100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv125;
      TextView tv125 = ViewBindings.findChildViewById(rootView, id);
      if (tv125 == null) {
        break missingId;
      }

      id = R.id.tv150;
      TextView tv150 = ViewBindings.findChildViewById(rootView, id);
      if (tv150 == null) {
        break missingId;
      }

      id = R.id.tv175;
      TextView tv175 = ViewBindings.findChildViewById(rootView, id);
      if (tv175 == null) {
        break missingId;
      }

      id = R.id.tv30;
      TextView tv30 = ViewBindings.findChildViewById(rootView, id);
      if (tv30 == null) {
        break missingId;
      }

      id = R.id.tv60;
      TextView tv60 = ViewBindings.findChildViewById(rootView, id);
      if (tv60 == null) {
        break missingId;
      }

      id = R.id.tvExtraBoostLabel;
      TextView tvExtraBoostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraBoostLabel == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      CircularSeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.volumeSeekBarKnob;
      Knob volumeSeekBarKnob = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBarKnob == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentVolumeBinding((ConstraintLayout) rootView, adContainerLarge, clButtons,
          helperView1, ivVolume, lottieLeft, lottieRight, sbVolume, tv100, tv125, tv150, tv175, tv30,
          tv60, tvExtraBoostLabel, tvMax, tvMute, volumeSeekBar, volumeSeekBarKnob);
    }
    // Turns the stored numeric ID into its full resource name so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
