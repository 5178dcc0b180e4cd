/*
 * Binds the layout_anchor_mobile_without_direction layout, a ConstraintLayout root that needs only
 * the iv_vehicle_dot image, to typed fields. inflate creates the tree and passes its root to bind.
 * bind fails with the dot's resource name when the image is not found.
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

public final class LayoutAnchorMobileWithoutDirectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivVehicleDot;

  private LayoutAnchorMobileWithoutDirectionBinding(ConstraintLayout rootView,
      ImageView ivVehicleDot) {
    this.rootView = rootView;
    this.ivVehicleDot = ivVehicleDot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutAnchorMobileWithoutDirectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With one lookup, id can only hold ViewIds.iv_vehicle_dot when the block is left, so that is
   * always the name in the failure message.
   */
  public static LayoutAnchorMobileWithoutDirectionBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.iv_vehicle_dot;
      ImageView ivVehicleDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleDot == null) {
        break missingId;
      }

      return new LayoutAnchorMobileWithoutDirectionBinding((ConstraintLayout) rootView,
          ivVehicleDot);
    }
    // If fail returns normally, null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * With attachToParent true, parent must be non-null for addView; with false it is used only for
   * layout params.
   */
  public static LayoutAnchorMobileWithoutDirectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_anchor_mobile_without_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
