/*
 * Binds a layout with a text view, an image and a FrameLayout under a ConstraintLayout root:
 * inflate creates it and bind finds emptyDesc, logo and subtract, building the binding only when
 * all three are present.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemEasyChargeEmptyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView emptyDesc;

  public final ImageView logo;

  public final FrameLayout subtract;

  private ItemEasyChargeEmptyBinding(ConstraintLayout rootView,
      TextView emptyDesc, ImageView logo, FrameLayout subtract) {
    this.rootView = rootView;
    this.emptyDesc = emptyDesc;
    this.logo = logo;
    this.subtract = subtract;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemEasyChargeEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEasyChargeEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; adding to parent is done
    // separately and only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_easy_charge_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEasyChargeEmptyBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order emptyDesc, logo, subtract decides which id is reported; for example, if only
      // subtract is absent, two lookups succeed and id is ViewIds.subtract at the break.
      id = ViewIds.emptyDesc;
      TextView emptyDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyDesc == null) {
        break missingId;
      }

      id = ViewIds.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.subtract;
      FrameLayout subtract = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (subtract == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; the three children were already checked
      // non-null.
      return new ItemEasyChargeEmptyBinding((ConstraintLayout) rootView, emptyDesc, logo,
          subtract);
    }
    // Only reached via break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
