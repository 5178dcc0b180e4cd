/*
 * Binds the phone-number input layout, whose LinearLayout root has one required child, a region
 * text view.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutInputPhoneNoBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The only child this binding exposes, and bind checks no other id.
   */
  public final AppCompatTextView tvCnRegion;

  private LayoutInputPhoneNoBinding(LinearLayout rootView,
      AppCompatTextView tvCnRegion) {
    this.rootView = rootView;
    this.tvCnRegion = tvCnRegion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutInputPhoneNoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutInputPhoneNoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attaching, when requested, is done by addView
    // below.
    View root = inflater.inflate(LayoutIds.layout_input_phone_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the failure message, when reached, names tv_cn_region.
   */
  public static LayoutInputPhoneNoBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_cn_region;
      AppCompatTextView tvCnRegion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCnRegion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type, and a root of another
      // type throws ClassCastException.
      return new LayoutInputPhoneNoBinding((LinearLayout) rootView, tvCnRegion);
    }
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
