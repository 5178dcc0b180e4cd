/*
 * Wraps the bind-wall-box-success dialog layout, whose root is a FrameLayout, and gives typed
 * access to its blur backdrop, primary button, two text views and vehicle RecyclerView. inflate
 * creates the view tree and hands it to bind, which looks up the five children in a fixed order.
 * The binding is built only when all five are found; otherwise the first missing one is named in
 * the message given to BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.uikit.button.RRPrimaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogBindWallBoxSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final RRPrimaryButton btnToCharging;

  @NonNull
  public final TextView easyChargePrompt;

  @NonNull
  public final TextView tvBindTip;

  @NonNull
  public final RecyclerView vehicleList;

  private DialogBindWallBoxSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull RRPrimaryButton btnToCharging,
      @NonNull TextView easyChargePrompt, @NonNull TextView tvBindTip,
      @NonNull RecyclerView vehicleList) {
    // rootView stays private and is reached through getRoot, which returns it typed as a
    // FrameLayout rather than a plain View.
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.btnToCharging = btnToCharging;
    this.easyChargePrompt = easyChargePrompt;
    this.tvBindTip = tvBindTip;
    this.vehicleList = vehicleList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogBindWallBoxSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBindWallBoxSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from adding the view, so the returned root is the
    // inflated layout and not the parent. The parent is still passed so that its layout parameters
    // apply, and it is then attached by addView only when asked.
    View root = inflater.inflate(LayoutIds.dialog_bind_wall_box_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBindWallBoxSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can name the missing view.
    int id;
    missingId: {
      // Lookups run blur_back, btn_to_charging, easyChargePrompt, tv_bind_tip, vehicleList. If
      // tv_bind_tip is absent, id still holds ViewIds.tv_bind_tip at the break, so the message
      // names that view, the three views already found are dropped, and vehicleList is never
      // searched.
      id = ViewIds.blur_back;
      BlurryLinearLayoutView blurBack = ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ViewIds.btn_to_charging;
      RRPrimaryButton btnToCharging = ViewBindings.findChildViewById(rootView, id);
      if (btnToCharging == null) {
        break missingId;
      }

      id = ViewIds.easyChargePrompt;
      TextView easyChargePrompt = ViewBindings.findChildViewById(rootView, id);
      if (easyChargePrompt == null) {
        break missingId;
      }

      id = ViewIds.tv_bind_tip;
      TextView tvBindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTip == null) {
        break missingId;
      }

      id = ViewIds.vehicleList;
      RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      return new DialogBindWallBoxSuccessBinding((FrameLayout) rootView, blurBack, btnToCharging,
          easyChargePrompt, tvBindTip, vehicleList);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    // Whenever execution continues past the fail call, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
