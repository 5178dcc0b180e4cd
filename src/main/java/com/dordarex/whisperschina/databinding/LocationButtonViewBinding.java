/*
 * Gives typed access to the location button view layout: a ConstraintLayout root with a divider,
 * two ImageView buttons and two LocationToolTip views. inflate builds the tree, and bind checks
 * each child in the order divider, mobileTooltip, myLocation, vehicleLocation, vehicleTooltip,
 * building the instance only when all five are found. The root appears twice, as rootView for
 * getRoot and as the public currentLocationButtons field, so callers can also reach the container
 * itself through a named field.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.home.garage.location.LocationToolTip;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LocationButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind sets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout currentLocationButtons;

  @NonNull
  public final View divider;

  @NonNull
  public final LocationToolTip mobileTooltip;

  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final ImageView vehicleLocation;

  @NonNull
  public final LocationToolTip vehicleTooltip;

  private LocationButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout currentLocationButtons, @NonNull View divider,
      @NonNull LocationToolTip mobileTooltip, @NonNull ImageView myLocation,
      @NonNull ImageView vehicleLocation, @NonNull LocationToolTip vehicleTooltip) {
    this.rootView = rootView;
    this.currentLocationButtons = currentLocationButtons;
    this.divider = divider;
    this.mobileTooltip = mobileTooltip;
    this.myLocation = myLocation;
    this.vehicleLocation = vehicleLocation;
    this.vehicleTooltip = vehicleTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.location_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The container is taken from the root itself because ViewBindings.findChildViewById
      // searches only the root's descendants and could never return the root. This cast, like the
      // one in the return below, fails for a root that is not a ConstraintLayout.
      ConstraintLayout currentLocationButtons = (ConstraintLayout) rootView;

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.mobileTooltip;
      // The result is assigned straight to a LocationToolTip, so a view of another class under
      // this ID fails with a cast error instead of taking the null path.
      LocationToolTip mobileTooltip = ViewBindings.findChildViewById(rootView, id);
      if (mobileTooltip == null) {
        break missingId;
      }

      id = ViewIds.myLocation;
      ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = ViewIds.vehicleLocation;
      ImageView vehicleLocation = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocation == null) {
        break missingId;
      }

      id = ViewIds.vehicleTooltip;
      LocationToolTip vehicleTooltip = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTooltip == null) {
        break missingId;
      }

      return new LocationButtonViewBinding((ConstraintLayout) rootView, currentLocationButtons,
          divider, mobileTooltip, myLocation, vehicleLocation, vehicleTooltip);
    }
    // Only the first missing ID in lookup order is reported. For example, with myLocation and
    // vehicleTooltip both absent, the message names myLocation.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
