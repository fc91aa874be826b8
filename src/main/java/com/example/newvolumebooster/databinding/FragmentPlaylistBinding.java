/*
 * Holds typed references to the views of the fragment_playlist layout, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by ID and only then calls the private constructor. bind can also
 * be called directly on a view tree inflated elsewhere. If any of the seven child views is absent,
 * no binding is returned and a NullPointerException names the missing resource.
 */
package com.example.newvolumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvolumebooster.R;

public final class FragmentPlaylistBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainerLarge;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPlaceholder;

  private FragmentPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainerLarge, @NonNull FrameLayout bannerContainer,
      @NonNull FrameLayout bannerView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvList, @NonNull Toolbar toolbar, @NonNull TextView tvPlaceholder) {
    this.rootView = rootView;
    this.adContainerLarge = adContainerLarge;
    this.bannerContainer = bannerContainer;
    this.bannerView = bannerView;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it, and attaching
    // is always done separately below; a true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so a break out of this labelled block leaves id
    // holding the first ID not found. The checks run in field order, so if both toolbar and
    // tvPlaceholder are absent the message names toolbar.
    missingId: {
      id = R.id.adContainerLarge;
      CardView adContainerLarge = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLarge == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; if the root is some other view type, this
      // cast throws ClassCastException rather than the NullPointerException below.
      return new FragmentPlaylistBinding((ConstraintLayout) rootView, adContainerLarge,
          bannerContainer, bannerView, progressBar, rvList, toolbar, tvPlaceholder);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
