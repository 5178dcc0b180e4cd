/*
 * Binds a dialog item layout made of an RRCheckBox and three text views under a ConstraintLayout
 * root. inflate builds it and passes the root to bind, which requires cb_agree, tv_description,
 * tv_detail and tv_title in that order and otherwise reports the first absent id.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.controls.RRCheckBox;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemDialogVehicleConnectedTcBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RRCheckBox cbAgree;

  public final TextView tvDescription;

  public final TextView tvDetail;

  public final TextView tvTitle;

  private ItemDialogVehicleConnectedTcBinding(ConstraintLayout rootView,
      RRCheckBox cbAgree, TextView tvDescription, TextView tvDetail,
      TextView tvTitle) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.tvDescription = tvDescription;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDialogVehicleConnectedTcBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDialogVehicleConnectedTcBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the item root is returned to bind; attachToParent true then
    // adds it, and that needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_dialog_vehicle_connected_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDialogVehicleConnectedTcBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checkbox is checked first, so a layout lacking both cb_agree and tv_title reports only
      // cb_agree.
      id = ViewIds.cb_agree;
      // The cast expects an RRCheckBox; another view type under this id throws ClassCastException
      // instead of reaching the missing-id message.
      RRCheckBox cbAgree = (RRCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = ViewIds.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_detail;
      TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDialogVehicleConnectedTcBinding((ConstraintLayout) rootView, cbAgree,
          tvDescription, tvDetail, tvTitle);
    }
    // id holds the value set just before the lookup that failed; it is turned into a resource name
    // for the message, and null is returned if BindingFailures.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
