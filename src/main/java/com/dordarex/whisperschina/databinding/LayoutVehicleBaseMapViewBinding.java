/*
 * Binds a map layout whose root is a ConstraintLayout and exposes a centre image and a FrameLayout
 * container under it. inflate creates the root unattached, adds it to the parent only on request,
 * and calls bind. bind finds both views by id in order and reports the first missing one through
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutVehicleBaseMapViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivCenter;

  /**
   * A FrameLayout found by id that the binding itself never fills.
   */
  public final FrameLayout mapViewContainer;

  private LayoutVehicleBaseMapViewBinding(ConstraintLayout rootView,
      ImageView ivCenter, FrameLayout mapViewContainer) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.mapViewContainer = mapViewContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutVehicleBaseMapViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutVehicleBaseMapViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the ConstraintLayout root instead of the
    // parent.
    View root = inflater.inflate(LayoutIds.layout_vehicle_base_map_view, parent, false);
    // If this is true while parent is null, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException after both
   * lookups succeed.
   */
  public static LayoutVehicleBaseMapViewBinding bind(View rootView) {
    // Keeps the id of the current lookup so that a break names the view that was not found.
    int id;
    missingId: {
      id = ViewIds.iv_center;
      ImageView ivCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = ViewIds.mapViewContainer;
      FrameLayout mapViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapViewContainer == null) {
        break missingId;
      }

      return new LayoutVehicleBaseMapViewBinding((ConstraintLayout) rootView, ivCenter,
          mapViewContainer);
    }
    // Example: if mapViewContainer is absent, id still equals ViewIds.mapViewContainer and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Returns null only when BindingFailures.fail returns normally.
    return null;
  }
}
