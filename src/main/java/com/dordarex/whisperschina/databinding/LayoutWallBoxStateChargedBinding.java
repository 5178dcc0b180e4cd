/*
 * Gives typed access to the thirteen child views of the layout_wall_box_state_charged layout,
 * whose root is a ConstraintLayout. Both inflate overloads create the tree and hand its root to
 * bind, which fetches each child by id in a fixed order and passes them with the root to the
 * private constructor. The children include a ComposeView stop button, two WhispersRollingTextView
 * number fields, a WallBoxChargeAnimationView background and a WallBoxChargingReserveView, besides
 * plain text views and nested layouts. Because bind checks every lookup for null first, no view
 * field of a built binding is null.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dordarex.whisperschina.home.garage.wallbox.detail.WallBoxChargeAnimationView;
import com.dordarex.whisperschina.home.garage.wallbox.detail.timeslot.WallBoxChargingReserveView;
import com.dordarex.whisperschina.widget.WhispersRollingTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutWallBoxStateChargedBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, already cast to ConstraintLayout, so getRoot returns it with
   * that narrower type.
   */
  private final ConstraintLayout rootView;

  /**
   * Hosts Compose UI inside this view-based layout.
   */
  public final ComposeView btnStopCharge;

  public final WallBoxChargeAnimationView chargedBackground;

  /**
   * A ConstraintLayout Guideline only positions other children and draws nothing, yet bind still
   * requires it.
   */
  public final Guideline guideline;

  public final ConstraintLayout layoutChargingCircle;

  public final LinearLayout layoutNumber;

  public final WallBoxChargingReserveView layoutReserveTime;

  public final WhispersRollingTextView txtChargeNumberDecimal;

  public final WhispersRollingTextView txtChargeNumberInteger;

  public final TextView txtCharging;

  public final TextView txtChargingDuration;

  public final TextView txtChargingUnit;

  public final TextView txtDescription;

  public final TextView txtStopByPlugOut;

  /**
   * Private, and called only from bind after every argument has been found.
   */
  private LayoutWallBoxStateChargedBinding(ConstraintLayout rootView,
      ComposeView btnStopCharge, WallBoxChargeAnimationView chargedBackground,
      Guideline guideline, ConstraintLayout layoutChargingCircle,
      LinearLayout layoutNumber, WallBoxChargingReserveView layoutReserveTime,
      WhispersRollingTextView txtChargeNumberDecimal,
      WhispersRollingTextView txtChargeNumberInteger, TextView txtCharging,
      TextView txtChargingDuration, TextView txtChargingUnit,
      TextView txtDescription, TextView txtStopByPlugOut) {
    this.rootView = rootView;
    this.btnStopCharge = btnStopCharge;
    this.chargedBackground = chargedBackground;
    this.guideline = guideline;
    this.layoutChargingCircle = layoutChargingCircle;
    this.layoutNumber = layoutNumber;
    this.layoutReserveTime = layoutReserveTime;
    this.txtChargeNumberDecimal = txtChargeNumberDecimal;
    this.txtChargeNumberInteger = txtChargeNumberInteger;
    this.txtCharging = txtCharging;
    this.txtChargingDuration = txtChargingDuration;
    this.txtChargingUnit = txtChargingUnit;
    this.txtDescription = txtDescription;
    this.txtStopByPlugOut = txtStopByPlugOut;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build the root's layout params from.
   */
  public static LayoutWallBoxStateChargedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWallBoxStateChargedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater, so parent only shapes the root's layout
    // params. The manual addView below throws NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_wall_box_state_charged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWallBoxStateChargedBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each lookup assigns id before searching, so leaving the block by break carries the missing
    // child's id out. The order is fixed: if guideline and txt_charging were both absent, the
    // third lookup breaks first and only guideline is reported.
    missingId: {
      id = ViewIds.btn_stop_charge;
      ComposeView btnStopCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnStopCharge == null) {
        break missingId;
      }

      id = ViewIds.charged_background;
      WallBoxChargeAnimationView chargedBackground = ViewBindings.findChildViewById(rootView, id);
      if (chargedBackground == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.layout_charging_circle;
      ConstraintLayout layoutChargingCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargingCircle == null) {
        break missingId;
      }

      id = ViewIds.layout_number;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = ViewIds.layout_reserve_time;
      WallBoxChargingReserveView layoutReserveTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutReserveTime == null) {
        break missingId;
      }

      id = ViewIds.txt_charge_number_decimal;
      WhispersRollingTextView txtChargeNumberDecimal = ViewBindings.findChildViewById(rootView, id);
      if (txtChargeNumberDecimal == null) {
        break missingId;
      }

      id = ViewIds.txt_charge_number_integer;
      WhispersRollingTextView txtChargeNumberInteger = ViewBindings.findChildViewById(rootView, id);
      if (txtChargeNumberInteger == null) {
        break missingId;
      }

      id = ViewIds.txt_charging;
      TextView txtCharging = ViewBindings.findChildViewById(rootView, id);
      if (txtCharging == null) {
        break missingId;
      }

      id = ViewIds.txt_charging_duration;
      TextView txtChargingDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtChargingDuration == null) {
        break missingId;
      }

      id = ViewIds.txt_charging_unit;
      TextView txtChargingUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtChargingUnit == null) {
        break missingId;
      }

      id = ViewIds.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = ViewIds.txt_stop_by_plug_out;
      TextView txtStopByPlugOut = ViewBindings.findChildViewById(rootView, id);
      if (txtStopByPlugOut == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast to ConstraintLayout throws
      // ClassCastException if the root is another type.
      return new LayoutWallBoxStateChargedBinding((ConstraintLayout) rootView, btnStopCharge,
          chargedBackground, guideline, layoutChargingCircle, layoutNumber, layoutReserveTime,
          txtChargeNumberDecimal, txtChargeNumberInteger, txtCharging, txtChargingDuration,
          txtChargingUnit, txtDescription, txtStopByPlugOut);
    }
    // getResourceName turns the numeric id into its full resource name so the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns, in which case the caller gets null instead of
    // a binding.
    return null;
  }
}
