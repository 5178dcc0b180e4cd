/*
 * Binds the rr_table_phone_item layout, a RelativeLayout row with an eye icon, a key label and a
 * value label, into typed fields. Callers either inflate the row, optionally under a parent, or
 * bind an existing view. bind resolves all three children before constructing the holder. The
 * first id that is not found is reported by its resource name.
 */
package com.dordarex.whisperschina.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RrTablePhoneItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final TextView tvItemKeyName;

  @NonNull
  public final TextView tvValueName;

  private RrTablePhoneItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivEye, @NonNull TextView tvItemKeyName,
      @NonNull TextView tvValueName) {
    this.rootView = rootView;
    this.ivEye = ivEye;
    this.tvItemKeyName = tvItemKeyName;
    this.tvValueName = tvValueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrTablePhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the row is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrTablePhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below; parent here only supplies layout params to the
    // inflated row.
    View root = inflater.inflate(LayoutIds.rr_table_phone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrTablePhoneItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the failure.
    int id;
    // Each lookup records its id first, so a break reports the right view. The order iv_eye,
    // tv_item_key_name, tv_value_name decides which id is named when more than one is missing.
    missingId: {
      id = ResourceIds.iv_eye;
      // The cast fixes the expected type. A view with this id that is not an AppCompatImageView
      // throws ClassCastException instead of reaching the null check.
      AppCompatImageView ivEye = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = ResourceIds.tv_item_key_name;
      TextView tvItemKeyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemKeyName == null) {
        break missingId;
      }

      id = ResourceIds.tv_value_name;
      TextView tvValueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new RrTablePhoneItemBinding((RelativeLayout) rootView, ivEye, tvItemKeyName,
          tvValueName);
    }
    // Resolves the id left from the failed step into a resource name such as the one for
    // tv_value_name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
