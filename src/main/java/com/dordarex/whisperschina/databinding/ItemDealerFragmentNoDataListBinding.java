/*
 * Binds a dealer row layout whose single required child is the company-name AppCompatTextView
 * under a RelativeLayout root; inflate creates the row and bind looks up that one view.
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

public final class ItemDealerFragmentNoDataListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatTextView tvCompanyName;

  private ItemDealerFragmentNoDataListBinding(RelativeLayout rootView,
      AppCompatTextView tvCompanyName) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemDealerFragmentNoDataListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDealerFragmentNoDataListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the row, not the parent, comes back; with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(LayoutIds.item_dealer_fragment_no_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDealerFragmentNoDataListBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With one lookup, the failure path can only ever report tv_company_name.
      id = ViewIds.tv_company_name;
      AppCompatTextView tvCompanyName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      return new ItemDealerFragmentNoDataListBinding((RelativeLayout) rootView, tvCompanyName);
    }
    // getResourceName gives the readable id for the message; null is returned if
    // BindingFailures.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
