/*
 * Binds the profile address layout: a CustomEllipsisTextView city, a divider View and an ImageView
 * tag inside a ConstraintLayout root that is also exposed as address. inflate inflates the layout
 * detached, adds it to parent on request, and calls bind. bind reports the first missing id
 * through BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.CustomEllipsisTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutEditProfileAddressBinding implements ViewBinding {
  /**
   * Same object as address; both come from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout address;

  @NonNull
  public final CustomEllipsisTextView city;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView tag;

  private LayoutEditProfileAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout address, @NonNull CustomEllipsisTextView city,
      @NonNull View divider, @NonNull ImageView tag) {
    this.rootView = rootView;
    this.address = address;
    this.city = city;
    this.divider = divider;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind; parent only
    // sets its layout params.
    View root = inflater.inflate(LayoutIds.layout_edit_profile_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfileAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // address is the root cast, since findChildViewById searches only the root's children. This
      // cast runs before any lookup and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout address = (ConstraintLayout) rootView;

      // id is set before each lookup so the failure message names the first missing view, for
      // example divider when city is found but divider is not.
      id = ViewIds.city;
      CustomEllipsisTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new LayoutEditProfileAddressBinding((ConstraintLayout) rootView, address, city,
          divider, tag);
    }
    BindingFailures.fail("Missing required view with ID: "
    .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
