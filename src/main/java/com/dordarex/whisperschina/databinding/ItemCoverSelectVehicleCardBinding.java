/*
 * Binds the vehicle cover card layout: inflate builds the tree and hands its root to bind. bind
 * finds six child views, which are the cover image, its EdgeTransparentView mask, the garage card,
 * the logo, the back image and the VehicleNameView, and wraps them with the ConstraintLayout root.
 * The order of the lookups fixes which id is reported when several are absent.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.VehicleNameView;
import com.dordarex.whisperschina.widget.EdgeTransparentView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemCoverSelectVehicleCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView coverImage;

  public final EdgeTransparentView coverImageMask;

  public final ConstraintLayout garageCard;

  public final ImageView logo;

  public final ImageView vehicleImageBack;

  public final VehicleNameView vehicleNameView;

  private ItemCoverSelectVehicleCardBinding(ConstraintLayout rootView,
      ImageView coverImage, EdgeTransparentView coverImageMask,
      ConstraintLayout garageCard, ImageView logo,
      ImageView vehicleImageBack, VehicleNameView vehicleNameView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.coverImageMask = coverImageMask;
    this.garageCard = garageCard;
    this.logo = logo;
    this.vehicleImageBack = vehicleImageBack;
    this.vehicleNameView = vehicleNameView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCoverSelectVehicleCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCoverSelectVehicleCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the card root itself, which bind needs;
    // adding to parent happens separately and only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_cover_select_vehicle_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCoverSelectVehicleCardBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so with both logo and
      // vehicle_image_back absent only the logo id is reported.
      id = ViewIds.coverImage;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.coverImageMask;
      // The cast assumes the view under this id is an EdgeTransparentView; a different type throws
      // ClassCastException instead of taking the missing-id path.
      EdgeTransparentView coverImageMask =
          (EdgeTransparentView) ViewBindings.findChildViewById(rootView, id);
      if (coverImageMask == null) {
        break missingId;
      }

      id = ViewIds.garageCard;
      // garageCard is looked up among the root's children, not taken from the root that getRoot()
      // returns.
      ConstraintLayout garageCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (garageCard == null) {
        break missingId;
      }

      id = ViewIds.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.vehicle_image_back;
      ImageView vehicleImageBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleImageBack == null) {
        break missingId;
      }

      id = ViewIds.vehicleNameView;
      VehicleNameView vehicleNameView =
          (VehicleNameView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameView == null) {
        break missingId;
      }

      return new ItemCoverSelectVehicleCardBinding((ConstraintLayout) rootView, coverImage,
          coverImageMask, garageCard, logo, vehicleImageBack, vehicleNameView);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
