/*
 * Binds a dealer list row of four AppCompatTextViews under a RelativeLayout root. inflate creates
 * the row and passes it to bind, which requires company name, dealer city, ownership type and
 * showroom type in that order and otherwise reports the first absent id.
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

public final class ItemDealerFragmentListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatTextView tvCompanyName;

  public final AppCompatTextView tvDealerCity;

  public final AppCompatTextView tvOwnershipType;

  public final AppCompatTextView tvShowroomType;

  private ItemDealerFragmentListBinding(RelativeLayout rootView,
      AppCompatTextView tvCompanyName, AppCompatTextView tvDealerCity,
      AppCompatTextView tvOwnershipType, AppCompatTextView tvShowroomType) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.tvDealerCity = tvDealerCity;
    this.tvOwnershipType = tvOwnershipType;
    this.tvShowroomType = tvShowroomType;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemDealerFragmentListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDealerFragmentListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so its return value is always the row root;
    // attachToParent only controls the addView call that follows.
    View root = inflater.inflate(LayoutIds.item_dealer_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDealerFragmentListBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id variable is set before each lookup, and a null result breaks out with that id; for
      // example, a row missing only tv_showroom_type passes three checks and reports that id.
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

      // Reached only with all four views non-null, so every public field of the binding is set.
      return new ItemDealerFragmentListBinding((RelativeLayout) rootView, tvCompanyName, tvDealerCity,
          tvOwnershipType, tvShowroomType);
    }
    // After BindingFailures.fail, null is returned if that call returns, so callers get no binding
    // when the layout lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
