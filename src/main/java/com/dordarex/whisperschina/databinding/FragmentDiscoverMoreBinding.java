/*
 * Binds the fragment_discover_more layout, which has eighteen required child views, from plain
 * images and texts to a Lottie animation, a primary button and custom scroll and name views. The
 * one-argument inflate delegates to the three-argument form, which inflates the layout and passes
 * the root to bind. bind looks the views up one by one in alphabetical field order and stops at
 * the first null, reporting that id by resource name. Only a complete set reaches the private
 * constructor, and every field is final, so the references cannot be reassigned afterwards.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dordarex.whisperschina.core.base.baseview.VehicleNameView;
import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.home.garage.order.discovermore.DiscoverMoreScrollView;
import com.dordarex.whisperschina.uikit.button.RRPrimaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentDiscoverMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final BlurryLinearLayoutView blurView;

  @NonNull
  public final RRPrimaryButton confirmBtn;

  @NonNull
  public final TextView description;

  /**
   * The only child here declared as a plain View, so its lookup below needs no cast.
   */
  @NonNull
  public final View divider;

  /**
   * This field and the exterior and interior containers are ConstraintLayouts like the root; each
   * is found by its own id among the root's descendants.
   */
  @NonNull
  public final ConstraintLayout exteriorAndInterior;

  @NonNull
  public final TextView exteriorBanner;

  @NonNull
  public final ConstraintLayout exteriorContainer;

  @NonNull
  public final ImageView exteriorImg;

  @NonNull
  public final TextView interiorBanner;

  @NonNull
  public final ConstraintLayout interiorContainer;

  @NonNull
  public final ImageView interiorImg;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final VehicleNameView modelName;

  @NonNull
  public final LottieAnimationView scrollGuide;

  @NonNull
  public final DiscoverMoreScrollView scrollUpView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Its nineteen parameters follow the field order. It is private, so a binding exists only after
   * bind has found every view.
   */
  private FragmentDiscoverMoreBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView backgroundImg, @NonNull final BlurryLinearLayoutView blurView,
      @NonNull final RRPrimaryButton confirmBtn, @NonNull final TextView description,
      @NonNull final View divider, @NonNull final ConstraintLayout exteriorAndInterior,
      @NonNull final TextView exteriorBanner, @NonNull final ConstraintLayout exteriorContainer,
      @NonNull final ImageView exteriorImg, @NonNull final TextView interiorBanner,
      @NonNull final ConstraintLayout interiorContainer, @NonNull final ImageView interiorImg,
      @NonNull final ImageView logo, @NonNull final VehicleNameView modelName,
      @NonNull final LottieAnimationView scrollGuide,
      @NonNull final DiscoverMoreScrollView scrollUpView, @NonNull final TextView title,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.blurView = blurView;
    this.confirmBtn = confirmBtn;
    this.description = description;
    this.divider = divider;
    this.exteriorAndInterior = exteriorAndInterior;
    this.exteriorBanner = exteriorBanner;
    this.exteriorContainer = exteriorContainer;
    this.exteriorImg = exteriorImg;
    this.interiorBanner = interiorBanner;
    this.interiorContainer = interiorContainer;
    this.interiorImg = interiorImg;
    this.logo = logo;
    this.modelName = modelName;
    this.scrollGuide = scrollGuide;
    this.scrollUpView = scrollUpView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverMoreBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverMoreBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it while
    // still returning the layout root rather than the parent; attachment happens explicitly below.
    final View root = inflater.inflate(LayoutIds.fragment_discover_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverMoreBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the report after it, and control cannot fall
    // off the end because the last statement inside returns.
    missingId: {
      id = ViewIds.backgroundImg;
      final ImageView backgroundImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = ViewIds.blurView;
      // Custom view classes such as this one are cast directly, so a view with the right id but
      // another class raises ClassCastException rather than the missing-id report.
      final BlurryLinearLayoutView blurView = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = ViewIds.confirmBtn;
      final RRPrimaryButton confirmBtn = (RRPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ViewIds.description;
      final TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // No cast here, so any view type with this id satisfies the lookup.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.exteriorAndInterior;
      final ConstraintLayout exteriorAndInterior = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (exteriorAndInterior == null) {
        break missingId;
      }

      id = ViewIds.exteriorBanner;
      final TextView exteriorBanner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exteriorBanner == null) {
        break missingId;
      }

      id = ViewIds.exteriorContainer;
      final ConstraintLayout exteriorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (exteriorContainer == null) {
        break missingId;
      }

      id = ViewIds.exteriorImg;
      final ImageView exteriorImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exteriorImg == null) {
        break missingId;
      }

      id = ViewIds.interiorBanner;
      final TextView interiorBanner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (interiorBanner == null) {
        break missingId;
      }

      id = ViewIds.interiorContainer;
      final ConstraintLayout interiorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (interiorContainer == null) {
        break missingId;
      }

      id = ViewIds.interiorImg;
      final ImageView interiorImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (interiorImg == null) {
        break missingId;
      }

      id = ViewIds.logo;
      final ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.modelName;
      // The cast ties this id to VehicleNameView; a plain TextView under the same id would throw
      // here.
      final VehicleNameView modelName = (VehicleNameView) ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = ViewIds.scrollGuide;
      // The Lottie view is required like the others, so a layout without the scroll guide cannot
      // be bound at all.
      final LottieAnimationView scrollGuide = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (scrollGuide == null) {
        break missingId;
      }

      id = ViewIds.scrollUpView;
      final DiscoverMoreScrollView scrollUpView = (DiscoverMoreScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollUpView == null) {
        break missingId;
      }

      id = ViewIds.title;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eighteen lookups succeeded. The root cast adds one more check and throws
      // ClassCastException if the top element is not a ConstraintLayout.
      return new FragmentDiscoverMoreBinding((ConstraintLayout) rootView, backgroundImg, blurView,
          confirmBtn, description, divider, exteriorAndInterior, exteriorBanner, exteriorContainer,
          exteriorImg, interiorBanner, interiorContainer, interiorImg, logo, modelName,
          scrollGuide, scrollUpView, title, toolbar);
    }
    // id still holds the constant of the failed step. If logo and toolbar are both absent, for
    // example, lookups stop at logo, the thirteenth, and only its name appears.
    final String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if the report call returns normally.
    return null;
  }
}
