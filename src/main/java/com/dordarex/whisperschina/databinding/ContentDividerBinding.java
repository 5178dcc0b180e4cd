/*
 * Wraps the content_divider layout, whose root is the only view it exposes; bind performs no child
 * lookups and simply stores the root it is given.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ContentDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent only supplies layout
    // params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.content_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDividerBinding bind(@NonNull View rootView) {
    // A null root is reported to BindingFailures.fail with the parameter name as message. The root
    // is stored without a cast, so any View type is accepted.
    if (rootView == null) {
      BindingFailures.fail("rootView");
      return null;
    }

    return new ContentDividerBinding(rootView);
  }
}
