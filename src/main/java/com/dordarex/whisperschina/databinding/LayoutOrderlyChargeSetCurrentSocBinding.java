/*
 * Binds a current-charge input layout with a LinearLayout root to five typed child fields. inflate
 * creates the views and passes the root to bind. bind looks up each child by id, stops at the
 * first one absent and reports it through BindingFailures.fail; otherwise it builds the instance.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dordarex.whisperschina.widget.WallboxOrderlyExpandRow;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutOrderlyChargeSetCurrentSocBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divider;

  public final AppCompatEditText editCurrentSoc;

  public final TextView inputError;

  public final LinearLayout layoutEditInput;

  public final WallboxOrderlyExpandRow rowExpand;

  private LayoutOrderlyChargeSetCurrentSocBinding(LinearLayout rootView,
      View divider, AppCompatEditText editCurrentSoc,
      TextView inputError, LinearLayout layoutEditInput,
      WallboxOrderlyExpandRow rowExpand) {
    this.rootView = rootView;
    this.divider = divider;
    this.editCurrentSoc = editCurrentSoc;
    this.inputError = inputError;
    this.layoutEditInput = layoutEditInput;
    this.rowExpand = rowExpand;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutOrderlyChargeSetCurrentSocBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutOrderlyChargeSetCurrentSocBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back instead of the parent, then added to the parent
    // only when attachToParent is true; a null parent with true throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.layout_orderly_charge_set_current_soc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderlyChargeSetCurrentSocBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The field is filled from the view whose id is edit__current_soc, so it is this id, not the
      // field name, that decides which view is bound.
      id = ViewIds.edit__current_soc;
      AppCompatEditText editCurrentSoc = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentSoc == null) {
        break missingId;
      }

      id = ViewIds.input_error;
      TextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = ViewIds.layout_edit_input;
      LinearLayout layoutEditInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditInput == null) {
        break missingId;
      }

      id = ViewIds.row_expand;
      WallboxOrderlyExpandRow rowExpand = ViewBindings.findChildViewById(rootView, id);
      if (rowExpand == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutOrderlyChargeSetCurrentSocBinding((LinearLayout) rootView, divider, editCurrentSoc, inputError, layoutEditInput, rowExpand);
    }
    // id still holds the lookup that failed, so the message names that view; null is returned only
    // if fail returns normally.
    BindingFailures.fail(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
