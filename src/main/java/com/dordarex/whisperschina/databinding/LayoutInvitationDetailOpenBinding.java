/*
 * Wraps the invitation-detail layout, whose root is a RelativeLayout, and holds typed references
 * to ten of its child views, among them two buttons, a ComposeView and a VehicleNameView. Callers
 * can inflate the layout with either inflate overload or pass an existing view tree to bind. Both
 * paths end in bind, which finds every child by ID before the private constructor stores them. The
 * fields are final and set once, so a binding keeps the views it found at bind time and never
 * searches the tree again.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.VehicleNameView;
import com.dordarex.whisperschina.uikit.button.RRPrimaryButton2;
import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutInvitationDetailOpenBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed only through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RRSecondaryButton btnCancel;

  @NonNull
  public final RRPrimaryButton2 btnConfirm;

  @NonNull
  public final ConstraintLayout clTcContainer;

  @NonNull
  public final ImageView ivVehicleIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ComposeView termsComposeView;

  @NonNull
  public final TextView tvInvitationDesc;

  @NonNull
  public final TextView tvInvitationTitle;

  @NonNull
  public final TextView tvVin;

  @NonNull
  public final VehicleNameView vehicleNameView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found before it is stored here.
   */
  private LayoutInvitationDetailOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull RRSecondaryButton btnCancel, @NonNull RRPrimaryButton2 btnConfirm,
      @NonNull ConstraintLayout clTcContainer, @NonNull ImageView ivVehicleIcon,
      @NonNull LinearLayout llBottom, @NonNull ComposeView termsComposeView,
      @NonNull TextView tvInvitationDesc, @NonNull TextView tvInvitationTitle,
      @NonNull TextView tvVin, @NonNull VehicleNameView vehicleNameView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clTcContainer = clTcContainer;
    this.ivVehicleIcon = ivVehicleIcon;
    this.llBottom = llBottom;
    this.termsComposeView = termsComposeView;
    this.tvInvitationDesc = tvInvitationDesc;
    this.tvInvitationTitle = tvInvitationTitle;
    this.tvVin = tvVin;
    this.vehicleNameView = vehicleNameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static LayoutInvitationDetailOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can supply layout parameters; the inflater is
   * always told not to attach. Attaching is done here with addView, so a true attachToParent needs
   * a non-null parent.
   */
  @NonNull
  public static LayoutInvitationDetailOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_invitation_detail_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast in the final return throws ClassCastException.
   * Each child is cast the same way, so a view with the right ID but the wrong class fails with a
   * cast error, not with the missing-view message.
   */
  @NonNull
  public static LayoutInvitationDetailOpenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is declared outside the labeled block so it still holds the failing ID after a break. For
    // example, if btn_cancel and btn_confirm are found but cl_tc_container is not, the break
    // leaves id at ViewIds.cl_tc_container.
    missingId: {
      id = ViewIds.btn_cancel;
      // findChildViewById searches the descendants of the root, not the root itself, and yields
      // null when nothing matches.
      RRSecondaryButton btnCancel = (RRSecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_confirm;
      RRPrimaryButton2 btnConfirm = (RRPrimaryButton2) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.cl_tc_container;
      ConstraintLayout clTcContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTcContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_vehicle_icon;
      ImageView ivVehicleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds.termsComposeView;
      ComposeView termsComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (termsComposeView == null) {
        break missingId;
      }

      id = ViewIds.tv_invitation_desc;
      TextView tvInvitationDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_invitation_title;
      TextView tvInvitationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_vin;
      TextView tvVin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      id = ViewIds.vehicleNameView;
      VehicleNameView vehicleNameView = (VehicleNameView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. Arguments must follow the constructor's
      // parameter order: the three TextViews share a type, so swapping them would still compile.
      return new LayoutInvitationDetailOpenBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          clTcContainer, ivVehicleIcon, llBottom, termsComposeView, tvInvitationDesc,
          tvInvitationTitle, tvVin, vehicleNameView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the failure
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
