/*
 * Gives typed access to a divider, an expandable row and a time picker inside a layout with a
 * LinearLayout root. inflate creates the layout and passes its root to bind. bind builds the
 * instance only when all three children are found, otherwise it reports the first missing id.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordarex.whisperschina.core.base.timepicker.RRTimePicker;
import com.dordarex.whisperschina.widget.WallboxOrderlyExpandRow;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutOrderlyChargeSetDepartureTimeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divider;

  public final WallboxOrderlyExpandRow rowExpand;

  public final RRTimePicker timePicker;

  private LayoutOrderlyChargeSetDepartureTimeBinding(LinearLayout rootView,
      View divider, WallboxOrderlyExpandRow rowExpand,
      RRTimePicker timePicker) {
    this.rootView = rootView;
    this.divider = divider;
    this.rowExpand = rowExpand;
    this.timePicker = timePicker;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutOrderlyChargeSetDepartureTimeBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutOrderlyChargeSetDepartureTimeBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result; attaching to the parent is done separately
    // below and throws if the parent is null.
    View root = inflater.inflate(LayoutIds.layout_orderly_charge_set_departure_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderlyChargeSetDepartureTimeBinding bind(View rootView) {
    int id;
    missingId: {
      // Checked first, so a missing divider is reported even when the later views are missing too.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.row_expand;
      WallboxOrderlyExpandRow rowExpand = ViewBindings.findChildViewById(rootView, id);
      if (rowExpand == null) {
        break missingId;
      }

      id = ViewIds.time_picker;
      RRTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutOrderlyChargeSetDepartureTimeBinding((LinearLayout) rootView, divider,
          rowExpand, timePicker);
    }
    // Runs only after a break, with id naming the absent view; null follows only if fail returns.
    BindingFailures.fail(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
