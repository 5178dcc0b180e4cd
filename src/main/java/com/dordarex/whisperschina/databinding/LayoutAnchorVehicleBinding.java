/*
 * Binds the layout_anchor_vehicle layout, a ConstraintLayout root holding the iv_vehicle and
 * iv_vehicle_dot images, to typed fields. Both inflate overloads create the tree and feed its root
 * to bind. bind requires the two images and builds the binding only when both are present.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutAnchorVehicleBinding implements ViewBinding {
  /**
   * Set from the View given to bind after a ConstraintLayout cast.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivVehicle;

  public final ImageView ivVehicleDot;

  private LayoutAnchorVehicleBinding(ConstraintLayout rootView,
      ImageView ivVehicle, ImageView ivVehicleDot) {
    this.rootView = rootView;
    this.ivVehicle = ivVehicle;
    this.ivVehicleDot = ivVehicleDot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutAnchorVehicleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lookups run iv_vehicle then iv_vehicle_dot and stop at the first null, so a layout missing
   * both reports iv_vehicle.
   */
  public static LayoutAnchorVehicleBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.iv_vehicle;
      ImageView ivVehicle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = ViewIds.iv_vehicle_dot;
      ImageView ivVehicleDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleDot == null) {
        break missingId;
      }

      return new LayoutAnchorVehicleBinding((ConstraintLayout) rootView, ivVehicle, ivVehicleDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * Uses parent only for layout params during inflation; when attachToParent is true, parent must
   * be non-null for addView.
   */
  public static LayoutAnchorVehicleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_anchor_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
