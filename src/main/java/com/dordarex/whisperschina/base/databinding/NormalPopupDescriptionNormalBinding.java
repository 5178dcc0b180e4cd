/*
 * Wraps the normal_popup_description_normal layout, whose root is itself a TextView. As a result,
 * desc and the root are the same object. bind only checks the root for null and casts it, so no
 * child lookups happen and no missing-id report can occur.
 */
package com.dordarex.whisperschina.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class NormalPopupDescriptionNormalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView desc;

  private NormalPopupDescriptionNormalBinding(@NonNull TextView rootView, @NonNull TextView desc) {
    this.rootView = rootView;
    this.desc = desc;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalPopupDescriptionNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalPopupDescriptionNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.normal_popup_description_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalPopupDescriptionNormalBinding bind(@NonNull View rootView) {
    // A null root goes to BindingFailures.fail with the text "rootView", and null comes back only
    // if that call returns.
    if (rootView == null) {
      BindingFailures.fail("rootView");
      return null;
    }

    // Not found by id: desc is simply the root cast to TextView, and it fails with
    // ClassCastException if the root is another kind of view.
    TextView desc = (TextView) rootView;

    return new NormalPopupDescriptionNormalBinding((TextView) rootView, desc);
  }
}
