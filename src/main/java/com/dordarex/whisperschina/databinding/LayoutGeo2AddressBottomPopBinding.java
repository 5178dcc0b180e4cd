/*
 * Binds a bottom popup that shows an address. Its ConstraintLayout root holds detail and title
 * text views, a refresh button of type RRTextButton, a first-row LinearLayout and a location icon.
 * Both inflate overloads call bind. bind finds each child by id in a fixed order, passes the full
 * set to the private constructor, and reports the first missing id through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.button.RRTextButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutGeo2AddressBottomPopBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView addressDetail;

  public final TextView addressTitle;

  /**
   * Typed as RRTextButton, so the view with this id must be that class or a subclass, or the cast
   * in bind throws ClassCastException.
   */
  public final RRTextButton clickToRefreshBtn;

  public final LinearLayout firstRow;

  public final ImageView locationIcon;

  private LayoutGeo2AddressBottomPopBinding(ConstraintLayout rootView,
      TextView addressDetail, TextView addressTitle,
      RRTextButton clickToRefreshBtn, LinearLayout firstRow,
      ImageView locationIcon) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.clickToRefreshBtn = clickToRefreshBtn;
    this.firstRow = firstRow;
    this.locationIcon = locationIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutGeo2AddressBottomPopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. If it is false, a given parent only
   * supplies layout parameters for the root.
   */
  public static LayoutGeo2AddressBottomPopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_geo_2_address_bottom_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order address_detail, address_title, clickToRefreshBtn, firstRow,
   * locationIcon. If the title and the icon are both missing, the message names address_title.
   */
  public static LayoutGeo2AddressBottomPopBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.address_detail;
      TextView addressDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = ViewIds.address_title;
      TextView addressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = ViewIds.clickToRefreshBtn;
      RRTextButton clickToRefreshBtn = (RRTextButton) ViewBindings.findChildViewById(rootView, id);
      if (clickToRefreshBtn == null) {
        break missingId;
      }

      id = ViewIds.firstRow;
      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ViewIds.locationIcon;
      ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      return new LayoutGeo2AddressBottomPopBinding((ConstraintLayout) rootView, addressDetail,
          addressTitle, clickToRefreshBtn, firstRow, locationIcon);
    }
    // Reached only after a break, so id names the failed lookup. The method returns null only if
    // fail returns.
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
