/*
 * Binds the five child views of the fragment_pre_order_now layout to typed fields. inflate
 * inflates the layout, adds it to a parent when asked, and passes the root to bind, which checks
 * each view in order and returns a binding only if all of them exist. Otherwise the first missing
 * id is reported through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentPreOrderNowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button contactDealerBtn;

  public final ImageView logo;

  public final ImageView sideImage;

  public final Toolbar toolbar;

  public final TextView tvDetailDesc;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private FragmentPreOrderNowBinding(ConstraintLayout rootView, Button contactDealerBtn,
      ImageView logo, ImageView sideImage, Toolbar toolbar, TextView tvDetailDesc) {
    this.rootView = rootView;
    this.contactDealerBtn = contactDealerBtn;
    this.logo = logo;
    this.sideImage = sideImage;
    this.toolbar = toolbar;
    this.tvDetailDesc = tvDetailDesc;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPreOrderNowBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root is neither given container LayoutParams nor attached.
    return inflate(inflater, null, false);
  }

  public static FragmentPreOrderNowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done separately so the returned view is
    // always the layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_pre_order_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPreOrderNowBinding bind(View rootView) {
    int id;
    // Any null lookup breaks out of this block; id then still names that view for the message
    // below.
    missingId: {
      id = ViewIds.contactDealerBtn;
      Button contactDealerBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactDealerBtn == null) {
        break missingId;
      }

      // Example: if logo is missing, contactDealerBtn has already been found, id becomes logo, the
      // null check breaks, and the message names logo.
      id = ViewIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.sideImage;
      ImageView sideImage = ViewBindings.findChildViewById(rootView, id);
      if (sideImage == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_detail_desc;
      TextView tvDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPreOrderNowBinding((ConstraintLayout) rootView, contactDealerBtn, logo,
          sideImage, toolbar, tvDetailDesc);
    }
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only if BindingFailures.fail returns normally; the caller then gets null.
    return null;
  }
}
