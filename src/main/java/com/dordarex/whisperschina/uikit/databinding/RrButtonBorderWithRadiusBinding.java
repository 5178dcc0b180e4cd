/*
 * Wraps a layout whose only view is its TextView root, so the holder has no child fields and
 * getRoot is the sole way to reach that view. bind does no id lookups; it only checks that a view
 * was passed.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;

public final class RrButtonBorderWithRadiusBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RrButtonBorderWithRadiusBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RrButtonBorderWithRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrButtonBorderWithRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. addView does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.rr_button_border_with_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrButtonBorderWithRadiusBinding bind(@NonNull View rootView) {
    // With no children to find, the only failure case is a null view. That case reports the text
    // "rootView" rather than a missing-id message.
    if (rootView == null) {
      BindingFailures.fail("rootView");
      return null;
    }

    // A non-null root that is not a TextView throws ClassCastException here.
    return new RrButtonBorderWithRadiusBinding((TextView) rootView);
  }
}
