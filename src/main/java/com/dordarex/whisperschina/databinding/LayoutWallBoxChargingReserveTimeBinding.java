/*
 * Gives typed access to the views of the layout_wall_box_charging_reserve_time layout, whose root
 * is a LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up the change-time-range button, the timeslot view and the description text, then hands
 * them with the root to the private constructor. Since bind checks each lookup for null before
 * constructing, no view field of an existing instance is null.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordarex.whisperschina.home.garage.wallbox.detail.timeslot.WallBoxChargingTimeslotView;
import com.dordarex.whisperschina.uikit.button.RRTextButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutWallBoxChargingReserveTimeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RRTextButton btnChangeTimeRange;

  public final WallBoxChargingTimeslotView timeslotView;

  public final TextView txtDescription;

  private LayoutWallBoxChargingReserveTimeBinding(LinearLayout rootView,
      RRTextButton btnChangeTimeRange, WallBoxChargingTimeslotView timeslotView,
      TextView txtDescription) {
    this.rootView = rootView;
    this.btnChangeTimeRange = btnChangeTimeRange;
    this.timeslotView = timeslotView;
    this.txtDescription = txtDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutWallBoxChargingReserveTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWallBoxChargingReserveTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_wall_box_charging_reserve_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWallBoxChargingReserveTimeBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups stop at the first miss. With timeslot_view and txt_description both absent, id still
    // holds timeslot_view when the block is left.
    missingId: {
      id = ViewIds.btn_change_time_range;
      RRTextButton btnChangeTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTimeRange == null) {
        break missingId;
      }

      id = ViewIds.timeslot_view;
      WallBoxChargingTimeslotView timeslotView = ViewBindings.findChildViewById(rootView, id);
      if (timeslotView == null) {
        break missingId;
      }

      id = ViewIds.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new LayoutWallBoxChargingReserveTimeBinding((LinearLayout) rootView, btnChangeTimeRange,
          timeslotView, txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
