/*
 * Wraps the item_wall_box_fragment_list layout, a ConstraintLayout root with seven required child
 * views, in an object of typed final fields. Both inflate overloads create the view tree and pass
 * its root to bind. bind finds every child and builds the binding only when none is missing. bind
 * can also be called on a root inflated elsewhere.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemWallBoxFragmentListBinding implements ViewBinding {
  /**
   * Cast from the View handed to bind, so that view must be a ConstraintLayout or the cast throws.
   */
  private final ConstraintLayout rootView;

  public final Button btnDetail;

  public final FrameLayout frame;

  public final AppCompatImageView ivTypeCharging;

  public final RelativeLayout rlBottom;

  public final TextView tvChargingModeDesc;

  public final TextView tvChargingModeTitle;

  public final TextView tvWallBoxName;

  /**
   * Private because bind is the only caller, and bind passes only views it has found.
   */
  private ItemWallBoxFragmentListBinding(ConstraintLayout rootView,
      Button btnDetail, FrameLayout frame,
      AppCompatImageView ivTypeCharging, RelativeLayout rlBottom,
      TextView tvChargingModeDesc, TextView tvChargingModeTitle,
      TextView tvWallBoxName) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.frame = frame;
    this.ivTypeCharging = ivTypeCharging;
    this.rlBottom = rlBottom;
    this.tvChargingModeDesc = tvChargingModeDesc;
    this.tvChargingModeTitle = tvChargingModeTitle;
    this.tvWallBoxName = tvWallBoxName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so addView is never reached, and the root gets
   * no layout params from a parent.
   */
  public static ItemWallBoxFragmentListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Looks up the ids in the order written and leaves the labeled block at the first null, so only
   * the first missing view is reported. For example, if btn_detail and frame are found but
   * iv_type_charging is absent, id still holds ViewIds.iv_type_charging at the exit.
   */
  public static ItemWallBoxFragmentListBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.btn_detail;
      Button btnDetail = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = ViewIds.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.iv_type_charging;
      AppCompatImageView ivTypeCharging = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTypeCharging == null) {
        break missingId;
      }

      id = ViewIds.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = ViewIds.tv_charging_mode_desc;
      TextView tvChargingModeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChargingModeDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_charging_mode_title;
      TextView tvChargingModeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChargingModeTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_wall_box_name;
      TextView tvWallBoxName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWallBoxName == null) {
        break missingId;
      }

      return new ItemWallBoxFragmentListBinding((ConstraintLayout) rootView, btnDetail, frame,
          ivTypeCharging, rlBottom, tvChargingModeDesc, tvChargingModeTitle, tvWallBoxName);
    }
    // Turns the id into its full resource name for the message; if fail returns normally, the
    // caller receives null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * Inflates against parent without attaching so the root takes layout params from it, then adds
   * the root itself when asked; parent must be non-null whenever attachToParent is true.
   */
  public static ItemWallBoxFragmentListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_wall_box_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
