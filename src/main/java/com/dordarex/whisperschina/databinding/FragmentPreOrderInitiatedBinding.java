/*
 * Binds the five child views of the fragment_pre_order_initiated layout to typed fields. inflate
 * inflates the layout, optionally adds it to a parent and passes it to bind; bind looks up each
 * view by id and builds the binding only when all five are present, otherwise reporting the first
 * one missing.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentPreOrderInitiatedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button buttonExclusiveService;

  public final Button contactDealerBtn;

  public final ImageView logo;

  public final ImageView sideImage;

  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a non-null
   * view.
   */
  private FragmentPreOrderInitiatedBinding(ConstraintLayout rootView, Button buttonExclusiveService,
      Button contactDealerBtn, ImageView logo, ImageView sideImage, Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonExclusiveService = buttonExclusiveService;
    this.contactDealerBtn = contactDealerBtn;
    this.logo = logo;
    this.sideImage = sideImage;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPreOrderInitiatedBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentPreOrderInitiatedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds.fragment_pre_order_initiated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPreOrderInitiatedBinding bind(View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    missingId: {
      // Ids such as toolbar and logo are also looked up by other layouts, but each lookup is
      // limited to this rootView, so the reuse does not clash.
      id = ViewIds.button_exclusive_service;
      Button buttonExclusiveService = ViewBindings.findChildViewById(rootView, id);
      if (buttonExclusiveService == null) {
        break missingId;
      }

      id = ViewIds.contactDealerBtn;
      Button contactDealerBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactDealerBtn == null) {
        break missingId;
      }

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

      // Requires the layout root to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new FragmentPreOrderInitiatedBinding((ConstraintLayout) rootView,
          buttonExclusiveService, contactDealerBtn, logo, sideImage, toolbar);
    }
    // Reports the missing view by its full resource name, not its number.
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
