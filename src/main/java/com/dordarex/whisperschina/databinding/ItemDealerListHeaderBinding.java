/*
 * Binds the dealer list header layout: inflate creates it and bind wraps the RelativeLayout root,
 * which also serves as rlHeader, together with the required textContent view.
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

public final class ItemDealerListHeaderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout rlHeader;

  public final AppCompatTextView textContent;

  private ItemDealerListHeaderBinding(RelativeLayout rootView,
      RelativeLayout rlHeader, AppCompatTextView textContent) {
    this.rootView = rootView;
    this.rlHeader = rlHeader;
    this.textContent = textContent;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemDealerListHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDealerListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the header root is returned; attachToParent then adds it to
    // parent, which must be non-null in that case.
    View root = inflater.inflate(LayoutIds.item_dealer_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDealerListHeaderBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // rlHeader is the root cast, not a lookup, so it cannot be missing, and rlHeader, rootView
      // and getRoot() refer to one object.
      RelativeLayout rlHeader = (RelativeLayout) rootView;

      // This is the only place id is assigned, so it is definitely set before the sole break, and
      // text_content is the only id the failure message can name.
      id = ViewIds.text_content;
      AppCompatTextView textContent =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      return new ItemDealerListHeaderBinding((RelativeLayout) rootView, rlHeader, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
