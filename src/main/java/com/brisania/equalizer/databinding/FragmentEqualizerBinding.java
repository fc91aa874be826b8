/*
 * Inflates or wraps the fragment_equalizer layout and gives callers typed references to 31 views
 * inside it, plus the root ConstraintLayout. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor, so an instance exists only once every required child has
 * been found. bind looks the children up one at a time in a fixed order and stops at the first
 * absent one. It then turns that view's numeric id into a resource name for the exception message.
 * After construction the fields are final, so each keeps the view bind found for it.
 */
package com.brisania.equalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brisania.equalizer.CircularSeekBar;
import com.brisania.equalizer.R;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import it.beppi.knoblibrary.Knob;

public final class FragmentEqualizerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularSeekBar bassSeekBar;

  @NonNull
  public final Knob bassSeekBarKnob;

  @NonNull
  public final CircularSeekBar d3SeekBar;

  @NonNull
  public final Knob d3SeekBarKnob;

  /**
   * Found by a lookup beneath the root, so it is a different object from rootView even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout equalizerContainer;

  /**
   * The field names follow their ids in camel case, but some ids use underscores
   * (equalizer_switch, lottie_left, lottie_Right, spinner_dropdown_icon). The exception message
   * uses the id's resource name, not the field name.
   */
  @NonNull
  public final ImageView equalizerSwitch;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View helperView1;

  @NonNull
  public final View helperView2;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llSeekbar1;

  @NonNull
  public final LinearLayout llSeekbar2;

  @NonNull
  public final LinearLayout llSeekbar3;

  @NonNull
  public final LinearLayout llSeekbar4;

  @NonNull
  public final LinearLayout llSeekbar5;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final LottieAnimationView lottieLeft;

  @NonNull
  public final LottieAnimationView lottieRight;

  /**
   * The five VerticalSeekBar fields are independent lookups; nothing here ties one to the
   * LinearLayout or TextView with the same number.
   */
  @NonNull
  public final VerticalSeekBar seekBar1;

  @NonNull
  public final VerticalSeekBar seekBar2;

  @NonNull
  public final VerticalSeekBar seekBar3;

  @NonNull
  public final VerticalSeekBar seekBar4;

  @NonNull
  public final VerticalSeekBar seekBar5;

  @NonNull
  public final ImageView spinnerDropdownIcon;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tv3DLabel;

  @NonNull
  public final TextView tvExtraBoostLabel;

  @NonNull
  public final TextView tvSelectedPresetName;

  /**
   * Private, so bind is the only caller. Arguments arrive in the order bind looked them up and are
   * stored without checks, because bind has already rejected every null.
   */
  private FragmentEqualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularSeekBar bassSeekBar, @NonNull Knob bassSeekBarKnob,
      @NonNull CircularSeekBar d3SeekBar, @NonNull Knob d3SeekBarKnob,
      @NonNull ConstraintLayout equalizerContainer, @NonNull ImageView equalizerSwitch,
      @NonNull View helperView1, @NonNull View helperView2, @NonNull ImageView ivSave,
      @NonNull LinearLayout llSeekbar1, @NonNull LinearLayout llSeekbar2,
      @NonNull LinearLayout llSeekbar3, @NonNull LinearLayout llSeekbar4,
      @NonNull LinearLayout llSeekbar5, @NonNull LinearLayout llSpinner,
      @NonNull LottieAnimationView lottieLeft, @NonNull LottieAnimationView lottieRight,
      @NonNull VerticalSeekBar seekBar1, @NonNull VerticalSeekBar seekBar2,
      @NonNull VerticalSeekBar seekBar3, @NonNull VerticalSeekBar seekBar4,
      @NonNull VerticalSeekBar seekBar5, @NonNull ImageView spinnerDropdownIcon,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView tv3DLabel,
      @NonNull TextView tvExtraBoostLabel, @NonNull TextView tvSelectedPresetName) {
    this.rootView = rootView;
    this.bassSeekBar = bassSeekBar;
    this.bassSeekBarKnob = bassSeekBarKnob;
    this.d3SeekBar = d3SeekBar;
    this.d3SeekBarKnob = d3SeekBarKnob;
    this.equalizerContainer = equalizerContainer;
    this.equalizerSwitch = equalizerSwitch;
    this.helperView1 = helperView1;
    this.helperView2 = helperView2;
    this.ivSave = ivSave;
    this.llSeekbar1 = llSeekbar1;
    this.llSeekbar2 = llSeekbar2;
    this.llSeekbar3 = llSeekbar3;
    this.llSeekbar4 = llSeekbar4;
    this.llSeekbar5 = llSeekbar5;
    this.llSpinner = llSpinner;
    this.lottieLeft = lottieLeft;
    this.lottieRight = lottieRight;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.seekBar5 = seekBar5;
    this.spinnerDropdownIcon = spinnerDropdownIcon;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tv3DLabel = tv3DLabel;
    this.tvExtraBoostLabel = tvExtraBoostLabel;
    this.tvSelectedPresetName = tvSelectedPresetName;
  }

  /**
   * Returns the same view that was passed to bind, declared as ConstraintLayout rather than View,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view is left detached for the caller to add.
   */
  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater with attach set to false, so the root gets layout params built
   * for that parent type, and then does the add itself. When attachToParent is true, parent must
   * be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_equalizer, parent, false);
    if (attachToParent) {
      // The add happens before bind runs, so if bind throws, root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqualizerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    // Every lookup sits inside this labelled block, and the only way to leave it without a break
    // is the return at its end. Reaching the code after the block therefore always means id holds
    // the absent view's id. Order decides what gets reported: if seekBar2 and textView1 were both
    // absent, the break at seekBar2 comes first and only seekBar2's id is named.
    missingId: {
      id = R.id.bassSeekBar;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when nothing matches or when the root is not a ViewGroup.
      CircularSeekBar bassSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bassSeekBar == null) {
        break missingId;
      }

      id = R.id.bassSeekBarKnob;
      Knob bassSeekBarKnob = ViewBindings.findChildViewById(rootView, id);
      if (bassSeekBarKnob == null) {
        break missingId;
      }

      id = R.id.d3SeekBar;
      CircularSeekBar d3SeekBar = ViewBindings.findChildViewById(rootView, id);
      if (d3SeekBar == null) {
        break missingId;
      }

      id = R.id.d3SeekBarKnob;
      Knob d3SeekBarKnob = ViewBindings.findChildViewById(rootView, id);
      if (d3SeekBarKnob == null) {
        break missingId;
      }

      id = R.id.equalizerContainer;
      ConstraintLayout equalizerContainer = ViewBindings.findChildViewById(rootView, id);
      if (equalizerContainer == null) {
        break missingId;
      }

      id = R.id.equalizer_switch;
      ImageView equalizerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (equalizerSwitch == null) {
        break missingId;
      }

      id = R.id.helperView1;
      View helperView1 = ViewBindings.findChildViewById(rootView, id);
      if (helperView1 == null) {
        break missingId;
      }

      id = R.id.helperView2;
      View helperView2 = ViewBindings.findChildViewById(rootView, id);
      if (helperView2 == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.llSeekbar1;
      LinearLayout llSeekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (llSeekbar1 == null) {
        break missingId;
      }

      id = R.id.llSeekbar2;
      LinearLayout llSeekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (llSeekbar2 == null) {
        break missingId;
      }

      id = R.id.llSeekbar3;
      LinearLayout llSeekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (llSeekbar3 == null) {
        break missingId;
      }

      id = R.id.llSeekbar4;
      LinearLayout llSeekbar4 = ViewBindings.findChildViewById(rootView, id);
      if (llSeekbar4 == null) {
        break missingId;
      }

      id = R.id.llSeekbar5;
      LinearLayout llSeekbar5 = ViewBindings.findChildViewById(rootView, id);
      if (llSeekbar5 == null) {
        break missingId;
      }

      id = R.id.llSpinner;
      LinearLayout llSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.lottie_left;
      LottieAnimationView lottieLeft = ViewBindings.findChildViewById(rootView, id);
      if (lottieLeft == null) {
        break missingId;
      }

      // The id is lottie_Right with a capital R, unlike lottie_left, so a missing right view is
      // reported under that exact spelling.
      id = R.id.lottie_Right;
      LottieAnimationView lottieRight = ViewBindings.findChildViewById(rootView, id);
      if (lottieRight == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      VerticalSeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      VerticalSeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.seekBar3;
      VerticalSeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.seekBar4;
      VerticalSeekBar seekBar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar4 == null) {
        break missingId;
      }

      id = R.id.seekBar5;
      VerticalSeekBar seekBar5 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar5 == null) {
        break missingId;
      }

      id = R.id.spinner_dropdown_icon;
      ImageView spinnerDropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDropdownIcon == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv3DLabel;
      TextView tv3DLabel = ViewBindings.findChildViewById(rootView, id);
      if (tv3DLabel == null) {
        break missingId;
      }

      id = R.id.tvExtraBoostLabel;
      TextView tvExtraBoostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraBoostLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectedPresetName;
      TextView tvSelectedPresetName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPresetName == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeed. The root is cast here, after the children, so a
      // root of another type that still contains every child fails with ClassCastException rather
      // than the missing-view message.
      return new FragmentEqualizerBinding((ConstraintLayout) rootView, bassSeekBar, bassSeekBarKnob,
          d3SeekBar, d3SeekBarKnob, equalizerContainer, equalizerSwitch, helperView1, helperView2,
          ivSave, llSeekbar1, llSeekbar2, llSeekbar3, llSeekbar4, llSeekbar5, llSpinner,
          lottieLeft, lottieRight, seekBar1, seekBar2, seekBar3, seekBar4, seekBar5,
          spinnerDropdownIcon, textView1, textView2, textView3, textView4, textView5, tv3DLabel,
          tvExtraBoostLabel, tvSelectedPresetName);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; for example,
    // a missing ivSave gives a name ending in id/ivSave.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets this exception instead of an object with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
