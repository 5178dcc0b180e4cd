/*
 * Binds a layout whose root is a LinearLayout, giving typed fields for a ComposeView, an
 * RRSecondaryButton, three TextViews and three LinearLayout groups. inflate builds the view tree
 * and passes its root to bind. bind resolves all eight children under the root in declaration
 * order and creates the instance only when none is absent. When a view is absent, the first
 * missing id is sent to BindingFailures.fail instead. The fields are final and set once, so the
 * instance always reflects the views found during that single bind.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutOrderedCommissionedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ComposeView btnOrderConfirm;

  public final RRSecondaryButton btnOrderError;

  public final TextView commissionedConfirmTitle;

  public final TextView commissionedIncorrectTitle;

  public final TextView commissionedUnknownTitle;

  public final LinearLayout layoutCommissionedConfirmed;

  public final LinearLayout layoutCommissionedIncorrect;

  public final LinearLayout layoutCommissionedUnknown;

  private LayoutOrderedCommissionedBinding(LinearLayout rootView,
      ComposeView btnOrderConfirm, RRSecondaryButton btnOrderError,
      TextView commissionedConfirmTitle, TextView commissionedIncorrectTitle,
      TextView commissionedUnknownTitle,
      LinearLayout layoutCommissionedConfirmed,
      LinearLayout layoutCommissionedIncorrect,
      LinearLayout layoutCommissionedUnknown) {
    this.rootView = rootView;
    this.btnOrderConfirm = btnOrderConfirm;
    this.btnOrderError = btnOrderError;
    this.commissionedConfirmTitle = commissionedConfirmTitle;
    this.commissionedIncorrectTitle = commissionedIncorrectTitle;
    this.commissionedUnknownTitle = commissionedUnknownTitle;
    this.layoutCommissionedConfirmed = layoutCommissionedConfirmed;
    this.layoutCommissionedIncorrect = layoutCommissionedIncorrect;
    this.layoutCommissionedUnknown = layoutCommissionedUnknown;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout parameters
   * from a parent.
   */
  public static LayoutOrderedCommissionedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutOrderedCommissionedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated root as the return value instead of the parent; when
    // the caller asks to attach, it is added afterwards, and a null parent with true throws at
    // addView.
    View root = inflater.inflate(LayoutIds.layout_ordered_commissioned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderedCommissionedBinding bind(View rootView) {
    // Each lookup stores its id here first, so after a break it names the missing view.
    int id;
    // The checks are ordered, so only the first absent view is reported, even if later ones are
    // also missing.
    missingId: {
      id = ViewIds.btn_order_confirm;
      ComposeView btnOrderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderConfirm == null) {
        break missingId;
      }

      id = ViewIds.btn_order_error;
      RRSecondaryButton btnOrderError = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderError == null) {
        break missingId;
      }

      id = ViewIds.commissioned_confirm_title;
      TextView commissionedConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (commissionedConfirmTitle == null) {
        break missingId;
      }

      id = ViewIds.commissioned_incorrect_title;
      TextView commissionedIncorrectTitle = ViewBindings.findChildViewById(rootView, id);
      if (commissionedIncorrectTitle == null) {
        break missingId;
      }

      id = ViewIds.commissioned_unknown_title;
      TextView commissionedUnknownTitle = ViewBindings.findChildViewById(rootView, id);
      if (commissionedUnknownTitle == null) {
        break missingId;
      }

      id = ViewIds.layout_commissioned_confirmed;
      LinearLayout layoutCommissionedConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommissionedConfirmed == null) {
        break missingId;
      }

      id = ViewIds.layout_commissioned_incorrect;
      LinearLayout layoutCommissionedIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommissionedIncorrect == null) {
        break missingId;
      }

      id = ViewIds.layout_commissioned_unknown;
      LinearLayout layoutCommissionedUnknown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommissionedUnknown == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; the lookups above do not
      // check the root's type.
      return new LayoutOrderedCommissionedBinding((LinearLayout) rootView, btnOrderConfirm,
          btnOrderError, commissionedConfirmTitle, commissionedIncorrectTitle,
          commissionedUnknownTitle, layoutCommissionedConfirmed, layoutCommissionedIncorrect,
          layoutCommissionedUnknown);
    }
    // getResourceName turns the failing numeric id into a readable name for the message; null
    // follows only if fail returns.
    BindingFailures.fail(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
