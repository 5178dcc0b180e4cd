/*
 * Binds a dealer list row with a RelativeLayout root and five AppCompatTextViews for company name,
 * dealer city, owner city, ownership type and showroom type. inflate creates the row and delegates
 * to bind, which requires all five children and reports the first missing one by resource name.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemDealerDifferentShowListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatTextView tvCompanyName;

  public final AppCompatTextView tvDealerCity;

  public final AppCompatTextView tvDealerOwnerCity;

  public final AppCompatTextView tvOwnershipType;

  public final AppCompatTextView tvShowroomType;

  private ItemDealerDifferentShowListBinding(RelativeLayout rootView,
      AppCompatTextView tvCompanyName, AppCompatTextView tvDealerCity,
      AppCompatTextView tvDealerOwnerCity, AppCompatTextView tvOwnershipType,
      AppCompatTextView tvShowroomType) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.tvDealerCity = tvDealerCity;
    this.tvDealerOwnerCity = tvDealerOwnerCity;
    this.tvOwnershipType = tvOwnershipType;
    this.tvShowroomType = tvShowroomType;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemDealerDifferentShowListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDealerDifferentShowListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row rather than the parent and lets the
    // parent's layout params apply; passing attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(LayoutIds.item_dealer_different_show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDealerDifferentShowListBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so if tv_dealer_city is the first absent view, id
      // still equals ViewIds.tv_dealer_city when the block is left.
      id = ViewIds.tv_company_name;
      AppCompatTextView tvCompanyName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = ViewIds.tv_dealer_city;
      AppCompatTextView tvDealerCity =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDealerCity == null) {
        break missingId;
      }

      // tv_dealer_owner_city is the one view this row needs beyond ItemDealerFragmentListBinding's
      // set, so a layout lacking it fails here even if the other four exist.
      id = ViewIds.tv_dealer_owner_city;
      AppCompatTextView tvDealerOwnerCity =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDealerOwnerCity == null) {
        break missingId;
      }

      id = ViewIds.tv_ownership_type;
      AppCompatTextView tvOwnershipType =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOwnershipType == null) {
        break missingId;
      }

      id = ViewIds.tv_showroom_type;
      AppCompatTextView tvShowroomType =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowroomType == null) {
        break missingId;
      }

      // All five views were found; the root is cast to RelativeLayout, so a root of another type
      // throws ClassCastException rather than reporting a missing id.
      return new ItemDealerDifferentShowListBinding((RelativeLayout) rootView, tvCompanyName,
          tvDealerCity, tvDealerOwnerCity, tvOwnershipType, tvShowroomType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
