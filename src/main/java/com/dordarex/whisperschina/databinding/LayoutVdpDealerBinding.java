/*
 * Binds a dealer section layout whose root is a LinearLayout and exposes six views under it,
 * including a ComposeView, a SendToCarView and an RRSecondaryButton. The inflate overloads inflate
 * the root unattached, add it to the parent when requested, and call bind. bind looks up each view
 * by id in a fixed order, casting all but bottomView to its declared class. The first lookup that
 * returns null reports the id's resource name through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.dordarex.whisperschina.feature.sendtocar.SendToCarView;
import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutVdpDealerBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class with this id is accepted without a cast.
   */
  public final View bottomView;

  public final TextView dealerTitle;

  public final TextView findDealerDescription;

  public final RRSecondaryButton findDealersButton;

  /**
   * Typed as a ComposeView, so whatever content this slot shows is supplied to it at runtime, not
   * taken from the layout file.
   */
  public final ComposeView layoutDealer;

  public final SendToCarView sendToCar;

  private LayoutVdpDealerBinding(LinearLayout rootView, View bottomView,
      TextView dealerTitle, TextView findDealerDescription,
      RRSecondaryButton findDealersButton, ComposeView layoutDealer,
      SendToCarView sendToCar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.dealerTitle = dealerTitle;
    this.findDealerDescription = findDealerDescription;
    this.findDealersButton = findDealersButton;
    this.layoutDealer = layoutDealer;
    this.sendToCar = sendToCar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutVdpDealerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutVdpDealerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root that bind requires.
    // The parent, if any, only supplies layout params.
    View root = inflater.inflate(LayoutIds.layout_vdp_dealer, parent, false);
    // A null parent with attachToParent true makes this call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root. The final cast throws ClassCastException
   * otherwise, but only after all six lookups succeed.
   */
  public static LayoutVdpDealerBinding bind(View rootView) {
    // Reassigned before each lookup, so a break leaves the id of the view that was not found.
    int id;
    missingId: {
      id = ViewIds.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = ViewIds.dealerTitle;
      TextView dealerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealerTitle == null) {
        break missingId;
      }

      id = ViewIds.find_dealer_description;
      TextView findDealerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (findDealerDescription == null) {
        break missingId;
      }

      id = ViewIds.findDealersButton;
      // A view with this id whose class is not RRSecondaryButton throws ClassCastException here
      // instead of taking the missing-view path.
      RRSecondaryButton findDealersButton = (RRSecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (findDealersButton == null) {
        break missingId;
      }

      id = ViewIds.layout_dealer;
      ComposeView layoutDealer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (layoutDealer == null) {
        break missingId;
      }

      id = ViewIds.sendToCar;
      // Checked last, so the message names sendToCar only when every earlier view was found.
      SendToCarView sendToCar = (SendToCarView) ViewBindings.findChildViewById(rootView, id);
      if (sendToCar == null) {
        break missingId;
      }

      return new LayoutVdpDealerBinding((LinearLayout) rootView, bottomView, dealerTitle,
          findDealerDescription, findDealersButton, layoutDealer, sendToCar);
    }
    // Example: if layoutDealer is absent, id equals ViewIds.layout_dealer and getResourceName
    // produces its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns without throwing, and the caller then gets
    // null.
    return null;
  }
}
