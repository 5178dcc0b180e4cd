/*
 * Wraps the homepage_layout_footer layout, whose LinearLayout root has no referenced children, so
 * the binding carries only the root. inflate still goes through bind, which does no ID lookups and
 * only checks the root.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class HomepageLayoutFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomepageLayoutFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageLayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageLayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the footer root, then added to the parent only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.homepage_layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageLayoutFooterBinding bind(@NonNull View rootView) {
    // The parameter is annotated NonNull, but a null root is still caught here and reported to
    // BindingFailures with the text "rootView".
    if (rootView == null) {
      BindingFailures.fail("rootView");
      return null;
    }

    // A non-null root that is not a LinearLayout throws ClassCastException here.
    return new HomepageLayoutFooterBinding((LinearLayout) rootView);
  }
}
