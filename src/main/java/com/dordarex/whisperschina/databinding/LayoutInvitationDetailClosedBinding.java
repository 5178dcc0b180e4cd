/*
 * Binds an invitation detail layout. Its LinearLayout root holds a confirm button, an invitation
 * icon, invitation title and description texts, a vehicle title, VIN title and content texts, a
 * plain middle-line view and a RelativeLayout for the vehicle. Both inflate overloads end in bind,
 * which looks up all nine children by id in a fixed order and passes them to the private
 * constructor. On the first child it cannot find, bind reports that id through
 * BindingFailures.fail. The binding only holds the views it found and sets no text or listeners.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutInvitationDetailClosedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnConfirm;

  public final ImageView ivInvitationIcon;

  public final TextView tvInvitationDesc;

  public final TextView tvInvitationTitle;

  public final TextView tvVehicleTitle;

  public final TextView tvVinContent;

  public final TextView tvVinTitle;

  /**
   * Kept as a plain View, so bind applies no cast to it.
   */
  public final View vMiddleLine;

  public final RelativeLayout vehicleLayout;

  private LayoutInvitationDetailClosedBinding(LinearLayout rootView,
      Button btnConfirm, ImageView ivInvitationIcon,
      TextView tvInvitationDesc, TextView tvInvitationTitle,
      TextView tvVehicleTitle, TextView tvVinContent,
      TextView tvVinTitle, View vMiddleLine,
      RelativeLayout vehicleLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivInvitationIcon = ivInvitationIcon;
    this.tvInvitationDesc = tvInvitationDesc;
    this.tvInvitationTitle = tvInvitationTitle;
    this.tvVehicleTitle = tvVehicleTitle;
    this.tvVinContent = tvVinContent;
    this.tvVinTitle = tvVinTitle;
    this.vMiddleLine = vMiddleLine;
    this.vehicleLayout = vehicleLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutInvitationDetailClosedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutInvitationDetailClosedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent rather than the new root that bind needs. The parent still supplies layout
    // parameters.
    View root = inflater.inflate(LayoutIds.layout_invitation_detail_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run in constructor-argument order. For example, if tv_vin_title and
   * vehicleLayout are both missing, the message names tv_vin_title because it is checked first.
   */
  public static LayoutInvitationDetailClosedBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.iv_invitation_icon;
      ImageView ivInvitationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInvitationIcon == null) {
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

      id = ViewIds.tvVehicleTitle;
      TextView tvVehicleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_vin_content;
      TextView tvVinContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVinContent == null) {
        break missingId;
      }

      id = ViewIds.tv_vin_title;
      TextView tvVinTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVinTitle == null) {
        break missingId;
      }

      id = ViewIds.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      id = ViewIds.vehicleLayout;
      RelativeLayout vehicleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, as getRoot declares, and a root of another type throws
      // ClassCastException.
      return new LayoutInvitationDetailClosedBinding((LinearLayout) rootView, btnConfirm,
          ivInvitationIcon, tvInvitationDesc, tvInvitationTitle, tvVehicleTitle, tvVinContent,
          tvVinTitle, vMiddleLine, vehicleLayout);
    }
    // id still holds the failed lookup, which getResourceName turns into its full resource name
    // for the message. The method returns null only if fail returns.
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
