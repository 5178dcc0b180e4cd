/*
 * Binds the item_rsa_fragment_car_list layout, which has four text views (mode, modeTitle, vin and
 * vinTitle) under a LinearLayout root. inflate builds the tree from
 * LayoutIds.item_rsa_fragment_car_list, and bind resolves the four text views by ID and wraps
 * them. All four must be present for a binding to exist, and they are checked in field order.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemRsaFragmentCarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView modeTitle;

  @NonNull
  public final TextView vin;

  @NonNull
  public final TextView vinTitle;

  private ItemRsaFragmentCarListBinding(@NonNull LinearLayout rootView, @NonNull TextView mode,
      @NonNull TextView modeTitle, @NonNull TextView vin, @NonNull TextView vinTitle) {
    this.rootView = rootView;
    this.mode = mode;
    this.modeTitle = modeTitle;
    this.vin = vin;
    this.vinTitle = vinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRsaFragmentCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRsaFragmentCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that fit the parent
    // while keeping the returned view the layout root. The manual addView call then attaches it
    // only on request.
    View root = inflater.inflate(LayoutIds.item_rsa_fragment_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRsaFragmentCarListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.mode;
      // Each result is cast to TextView. A view of another class under one of these IDs throws a
      // ClassCastException instead of being reported as missing.
      TextView mode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = ViewIds.modeTitle;
      TextView modeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modeTitle == null) {
        break missingId;
      }

      id = ViewIds.vin;
      TextView vin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vin == null) {
        break missingId;
      }

      id = ViewIds.vinTitle;
      TextView vinTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vinTitle == null) {
        break missingId;
      }

      return new ItemRsaFragmentCarListBinding((LinearLayout) rootView, mode, modeTitle, vin,
          vinTitle);
    }
    // id holds the first of mode, modeTitle, vin and vinTitle that was not found. For example,
    // with mode and modeTitle present and vin absent, it names vin, even if vinTitle is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
