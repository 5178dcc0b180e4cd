/*
 * Exposes the six child views of a battery-capacity input layout, which has a LinearLayout root,
 * as typed final fields. The inflate overloads create the layout and call bind. bind finds each
 * child by id under the root and returns an instance only if every one exists, otherwise it
 * reports the first missing id.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dordarex.whisperschina.widget.WallboxOrderlyExpandRow;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutOrderlyChargeSetBatteryCapicityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divider;

  public final AppCompatEditText editCapacity;

  public final WallboxOrderlyExpandRow expandRow;

  public final TextView inputError;

  public final FrameLayout layoutEditInput;

  public final LinearLayout layoutInput;

  private LayoutOrderlyChargeSetBatteryCapicityBinding(LinearLayout rootView,
      View divider, AppCompatEditText editCapacity,
      WallboxOrderlyExpandRow expandRow, TextView inputError,
      FrameLayout layoutEditInput, LinearLayout layoutInput) {
    this.rootView = rootView;
    this.divider = divider;
    this.editCapacity = editCapacity;
    this.expandRow = expandRow;
    this.inputError = inputError;
    this.layoutEditInput = layoutEditInput;
    this.layoutInput = layoutInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutOrderlyChargeSetBatteryCapicityBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutOrderlyChargeSetBatteryCapicityBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the call returns the layout's root, not the parent;
    // attaching is done by hand below, and it throws if true is passed with a null parent.
    View root = inflater.inflate(LayoutIds.layout_orderly_charge_set_battery_capicity, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderlyChargeSetBatteryCapicityBinding bind(View rootView) {
    // Updated before every lookup so that, after a break, it still holds the id that failed.
    int id;
    // Lookups run in field order, so if divider and input_error are both absent, only divider is
    // reported.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.edit_capacity;
      AppCompatEditText editCapacity = ViewBindings.findChildViewById(rootView, id);
      if (editCapacity == null) {
        break missingId;
      }

      id = ViewIds.expand_row;
      WallboxOrderlyExpandRow expandRow = ViewBindings.findChildViewById(rootView, id);
      if (expandRow == null) {
        break missingId;
      }

      id = ViewIds.input_error;
      TextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = ViewIds.layout_edit_input;
      FrameLayout layoutEditInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditInput == null) {
        break missingId;
      }

      id = ViewIds.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      // The root is cast without a check and throws ClassCastException if it is not a
      // LinearLayout.
      return new LayoutOrderlyChargeSetBatteryCapicityBinding((LinearLayout) rootView, divider,
          editCapacity, expandRow, inputError, layoutEditInput, layoutInput);
    }
    // Reached only by a break out of the labeled block above; null is returned only if fail
    // returns.
    BindingFailures.fail(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
