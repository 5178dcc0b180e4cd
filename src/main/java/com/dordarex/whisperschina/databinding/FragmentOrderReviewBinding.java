/*
 * Gives typed access to the views of the order review layout. Among them are a ComposeView, a
 * NestedScrollView and a container, two side images with an EdgeTransparentView, a Toolbar and a
 * VehicleNameView. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up nine children by id in a fixed order and hands them to the private constructor. The
 * root is cast to ConstraintLayout for getRoot. A missing child ends bind at the first absent id,
 * whose resource name goes to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dordarex.whisperschina.core.base.baseview.VehicleNameView;
import com.dordarex.whisperschina.widget.EdgeTransparentView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentOrderReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All nine child fields below are required; bind reports a failure rather than leaving any of
   * them null.
   */
  @NonNull
  public final ImageView digitalBrochureSideImage;

  @NonNull
  public final EdgeTransparentView digitalBrochureSideImageMask;

  /**
   * A ComposeView, which shows content set through its setContent rather than child views declared
   * in this layout.
   */
  @NonNull
  public final ComposeView journeyView;

  @NonNull
  public final ConstraintLayout scrollContain;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView sideImage;

  @NonNull
  public final ConstraintLayout sideImageContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VehicleNameView vehicleName;

  private FragmentOrderReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView digitalBrochureSideImage,
      @NonNull EdgeTransparentView digitalBrochureSideImageMask, @NonNull ComposeView journeyView,
      @NonNull ConstraintLayout scrollContain, @NonNull NestedScrollView scrollView,
      @NonNull ImageView sideImage, @NonNull ConstraintLayout sideImageContainer,
      @NonNull Toolbar toolbar, @NonNull VehicleNameView vehicleName) {
    this.rootView = rootView;
    this.digitalBrochureSideImage = digitalBrochureSideImage;
    this.digitalBrochureSideImageMask = digitalBrochureSideImageMask;
    this.journeyView = journeyView;
    this.scrollContain = scrollContain;
    this.scrollView = scrollView;
    this.sideImage = sideImage;
    this.sideImageContainer = sideImageContainer;
    this.toolbar = toolbar;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned even when attaching; a given parent still
    // supplies layout params.
    View root = inflater.inflate(LayoutIds.fragment_order_review, parent, false);
    // Attaching is done by hand; a true flag with a null parent throws a NullPointerException on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReviewBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still names the view that was not found.
    int id;
    // Each null result breaks out of this labeled block, so later ids are skipped and only the
    // first missing one in this order is reported.
    missingId: {
      id = ViewIds.digitalBrochureSideImage;
      // findChildViewById searches below the root at any depth, so views nested inside other
      // children are found straight from rootView.
      ImageView digitalBrochureSideImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (digitalBrochureSideImage == null) {
        break missingId;
      }

      id = ViewIds.digitalBrochureSideImageMask;
      EdgeTransparentView digitalBrochureSideImageMask = (EdgeTransparentView) ViewBindings.findChildViewById(rootView, id);
      if (digitalBrochureSideImageMask == null) {
        break missingId;
      }

      id = ViewIds.journey_view;
      ComposeView journeyView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (journeyView == null) {
        break missingId;
      }

      id = ViewIds.scroll_contain;
      ConstraintLayout scrollContain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContain == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.sideImage;
      ImageView sideImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sideImage == null) {
        break missingId;
      }

      id = ViewIds.sideImageContainer;
      ConstraintLayout sideImageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sideImageContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.vehicleName;
      VehicleNameView vehicleName = (VehicleNameView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast rather than looked up, so a
      // root of another type throws ClassCastException.
      return new FragmentOrderReviewBinding((ConstraintLayout) rootView, digitalBrochureSideImage,
          digitalBrochureSideImageMask, journeyView, scrollContain, scrollView, sideImage,
          sideImageContainer, toolbar, vehicleName);
    }
    // Turns the numeric id into its full resource name so the failure message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
