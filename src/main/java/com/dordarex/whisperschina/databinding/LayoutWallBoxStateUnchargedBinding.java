/*
 * Gives typed access to the eight children of the layout_wall_box_state_uncharged layout, whose
 * root is a ConstraintLayout. Both inflate overloads create the tree and hand its root to bind.
 * bind fetches two RRTextButtons, a ComposeView start button, a guideline, a
 * WallBoxChargingReserveView, two text views and a WallBoxChargeAnimationView background, then
 * passes them to the private constructor. The binding is built only when every lookup succeeds, so
 * no view field is null; otherwise the first missing child is reported by its id.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dordarex.whisperschina.home.garage.wallbox.detail.WallBoxChargeAnimationView;
import com.dordarex.whisperschina.home.garage.wallbox.detail.timeslot.WallBoxChargingReserveView;
import com.dordarex.whisperschina.uikit.button.RRTextButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutWallBoxStateUnchargedBinding implements ViewBinding {
  /**
   * Holds the root already cast to ConstraintLayout, which lets getRoot return that type instead
   * of View.
   */
  private final ConstraintLayout rootView;

  public final RRTextButton btnEntranceOrderly;

  public final RRTextButton btnExitWallBoxPermission;

  /**
   * A ComposeView, so this button's content is Compose UI hosted in the view layout.
   */
  public final ComposeView btnStartCharge;

  /**
   * A Guideline draws nothing and only anchors other children, but bind still fails without it.
   */
  public final Guideline guideline;

  public final WallBoxChargingReserveView layoutReserveTime;

  public final TextView txtDescription;

  public final TextView txtUncharged;

  public final WallBoxChargeAnimationView unchargedBackground;

  /**
   * Private; bind calls it only after all eight lookups returned non-null views.
   */
  private LayoutWallBoxStateUnchargedBinding(ConstraintLayout rootView,
      RRTextButton btnEntranceOrderly, RRTextButton btnExitWallBoxPermission,
      ComposeView btnStartCharge, Guideline guideline,
      WallBoxChargingReserveView layoutReserveTime, TextView txtDescription,
      TextView txtUncharged, WallBoxChargeAnimationView unchargedBackground) {
    this.rootView = rootView;
    this.btnEntranceOrderly = btnEntranceOrderly;
    this.btnExitWallBoxPermission = btnExitWallBoxPermission;
    this.btnStartCharge = btnStartCharge;
    this.guideline = guideline;
    this.layoutReserveTime = layoutReserveTime;
    this.txtDescription = txtDescription;
    this.txtUncharged = txtUncharged;
    this.unchargedBackground = unchargedBackground;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflater builds no layout params for the root from a container.
   */
  public static LayoutWallBoxStateUnchargedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWallBoxStateUnchargedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent.addView below does that and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_wall_box_state_uncharged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWallBoxStateUnchargedBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id is set before each search, so a break carries the missing id out. With btn_start_charge
    // and txt_uncharged both absent, the third lookup breaks and only btn_start_charge is named.
    missingId: {
      id = ViewIds.btn_entrance_orderly;
      RRTextButton btnEntranceOrderly = ViewBindings.findChildViewById(rootView, id);
      if (btnEntranceOrderly == null) {
        break missingId;
      }

      id = ViewIds.btn_exit_wall_box_permission;
      RRTextButton btnExitWallBoxPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnExitWallBoxPermission == null) {
        break missingId;
      }

      id = ViewIds.btn_start_charge;
      ComposeView btnStartCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCharge == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.layout_reserve_time;
      WallBoxChargingReserveView layoutReserveTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutReserveTime == null) {
        break missingId;
      }

      id = ViewIds.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = ViewIds.txt_uncharged;
      TextView txtUncharged = ViewBindings.findChildViewById(rootView, id);
      if (txtUncharged == null) {
        break missingId;
      }

      id = ViewIds.uncharged_background;
      WallBoxChargeAnimationView unchargedBackground = ViewBindings.findChildViewById(rootView, id);
      if (unchargedBackground == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new LayoutWallBoxStateUnchargedBinding((ConstraintLayout) rootView,
          btnEntranceOrderly, btnExitWallBoxPermission, btnStartCharge, guideline,
          layoutReserveTime, txtDescription, txtUncharged, unchargedBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns.
    return null;
  }
}
