/*
 * Binds the native_ad_large2 layout, whose root is a NativeAdView from the Google Mobile Ads
 * library and is exposed both through getRoot and as nativeAdView. The fields cover an app icon,
 * body and headline text, a call-to-action button, a MediaView, a RatingBar, an inner
 * ConstraintLayout and an attribution TextView, all located under the root. bind resolves them in
 * order and returns a binding only when every one exists. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.example.newvolumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvolumebooster.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLarge2Binding implements ViewBinding {
  /**
   * Declared as NativeAdView, so getRoot returns that type and bind's casts require the inflated
   * root to be one.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView tvAttribution;

  private NativeAdLarge2Binding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adBody, @NonNull AppCompatButton adCallToAction,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull RatingBar adStars,
      @NonNull ConstraintLayout constraintLayout3, @NonNull NativeAdView nativeAdView,
      @NonNull TextView tvAttribution) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.constraintLayout3 = constraintLayout3;
    this.nativeAdView = nativeAdView;
    this.tvAttribution = tvAttribution;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLarge2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLarge2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent during inflation; a true attachToParent adds the
    // view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.native_ad_large2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLarge2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it on the failing ID. The order is
    // ad_app_icon, ad_body, ad_call_to_action, ad_headline, ad_media, ad_stars, constraintLayout3,
    // then tvAttribution.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // The root is cast here, between the lookups, rather than searched for. If it is not a
      // NativeAdView, this throws ClassCastException even though the earlier children were found.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      // tvAttribution is the last required child, so a missing one is only reported after the cast
      // above has already succeeded.
      id = R.id.tvAttribution;
      TextView tvAttribution = ViewBindings.findChildViewById(rootView, id);
      if (tvAttribution == null) {
        break missingId;
      }

      // All eight lookups and the cast succeeded, so every constructor argument is non-null.
      return new NativeAdLarge2Binding((NativeAdView) rootView, adAppIcon, adBody, adCallToAction,
          adHeadline, adMedia, adStars, constraintLayout3, nativeAdView, tvAttribution);
    }
    // getResourceName maps the stored ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
