/*
 * Binds the layout_anchor_mobile layout, a ConstraintLayout root holding the iv_vehicle and
 * iv_vehicle_dot images, to typed fields. inflate creates the tree and hands its root to bind.
 * bind requires both images and returns a binding only when both are found.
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

public final class LayoutAnchorMobileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivVehicle;

  public final ImageView ivVehicleDot;

  private LayoutAnchorMobileBinding(ConstraintLayout rootView,
      ImageView ivVehicle, ImageView ivVehicleDot) {
    this.rootView = rootView;
    this.ivVehicle = ivVehicle;
    this.ivVehicleDot = ivVehicleDot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutAnchorMobileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * iv_vehicle is checked before iv_vehicle_dot, so if both are missing the reported id is
   * iv_vehicle. A root that is not a ConstraintLayout fails the cast at construction.
   */
  public static LayoutAnchorMobileBinding bind(View rootView) {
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

      return new LayoutAnchorMobileBinding((ConstraintLayout) rootView, ivVehicle, ivVehicleDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * Layout params come from parent while the root is attached separately, so parent must be
   * non-null when attachToParent is true.
   */
  public static LayoutAnchorMobileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_anchor_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
