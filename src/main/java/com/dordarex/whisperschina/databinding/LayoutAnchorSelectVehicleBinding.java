/*
 * Binds the layout_anchor_select_vehicle layout, a ConstraintLayout root with the iv_vehicle and
 * iv_vehicle_dot images, to typed fields. inflate builds the tree and passes the root to bind.
 * bind finds both images in turn and creates the binding only when neither is missing.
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

public final class LayoutAnchorSelectVehicleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivVehicle;

  public final ImageView ivVehicleDot;

  private LayoutAnchorSelectVehicleBinding(ConstraintLayout rootView,
      ImageView ivVehicle, ImageView ivVehicleDot) {
    this.rootView = rootView;
    this.ivVehicle = ivVehicle;
    this.ivVehicleDot = ivVehicleDot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutAnchorSelectVehicleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If iv_vehicle is found but iv_vehicle_dot is not, the block is left with id set to
   * ViewIds.iv_vehicle_dot, and that name is what the failure message carries.
   */
  public static LayoutAnchorSelectVehicleBinding bind(View rootView) {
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

      return new LayoutAnchorSelectVehicleBinding((ConstraintLayout) rootView, ivVehicle,
          ivVehicleDot);
    }
    // Builds the message from the full resource name; null follows if fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * Attaching is left to addView, so a null parent is allowed only with attachToParent false.
   */
  public static LayoutAnchorSelectVehicleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_anchor_select_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
