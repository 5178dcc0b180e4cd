/*
 * Wraps the content_main layout, exposing only its ConstraintLayout root; bind looks up no
 * children and just checks and casts the root.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false returns the layout root instead of parent; passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // A null root goes to BindingFailures.fail; a non-null root that is not a ConstraintLayout
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      BindingFailures.fail("rootView");
      return null;
    }

    return new ContentMainBinding((ConstraintLayout) rootView);
  }
}
