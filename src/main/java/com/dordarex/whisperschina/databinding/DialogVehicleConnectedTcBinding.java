/*
 * Binds the dialog_vehicle_connected_tc layout to a holder for six children under a FrameLayout
 * root: cancel and OK Buttons, a close AppCompatImageView, a logo ImageView, a policy RecyclerView
 * and a policy TextView. Callers use either inflate overload or call bind on an existing root.
 * bind checks the children one by one and gives up at the first missing one. It never returns a
 * partly filled holder.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogVehicleConnectedTcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button okBtn;

  /**
   * The holder only exposes the RecyclerView; its adapter and layout manager must be set by the
   * code that uses this binding.
   */
  @NonNull
  public final RecyclerView rlPolicyList;

  @NonNull
  public final TextView tvPolicy;

  private DialogVehicleConnectedTcBinding(@NonNull FrameLayout rootView, @NonNull Button cancelBtn,
      @NonNull AppCompatImageView imageClose, @NonNull ImageView logo, @NonNull Button okBtn,
      @NonNull RecyclerView rlPolicyList, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.imageClose = imageClose;
    this.logo = logo;
    this.okBtn = okBtn;
    this.rlPolicyList = rlPolicyList;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleConnectedTcBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no parent-derived layout params until whatever shows the
    // dialog attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleConnectedTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not parent, because attach is false; bind needs that
    // root to search its children.
    View root = inflater.inflate(LayoutIds.dialog_vehicle_connected_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleConnectedTcBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order cancelBtn, image_close, logo, okBtn, rl_policy_list, tv_policy.
    // For example, if the first three resolve but okBtn does not, the message names okBtn and the
    // last two are never searched.
    missingId: {
      id = ViewIds.cancelBtn;
      Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ViewIds.image_close;
      AppCompatImageView imageClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = ViewIds.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.okBtn;
      Button okBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = ViewIds.rl_policy_list;
      RecyclerView rlPolicyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlPolicyList == null) {
        break missingId;
      }

      id = ViewIds.tv_policy;
      TextView tvPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order, so
      // reordering either one means reordering both.
      return new DialogVehicleConnectedTcBinding((FrameLayout) rootView, cancelBtn, imageClose,
          logo, okBtn, rlPolicyList, tvPolicy);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    BindingFailures.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    return null;
  }
}
