/*
 * Wraps the content_inset layout by holding only its root view; with no children to find, bind
 * just checks the root for null and stores it.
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

public final class ContentInsetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentInsetBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false; if attachToParent is true, parent
    // must not be null since addView is called on it.
    View root = inflater.inflate(LayoutIds.content_inset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInsetBinding bind(@NonNull View rootView) {
    // Null goes to BindingFailures.fail with the message "rootView"; otherwise the root is kept as
    // a plain View, so no type is required of it.
    if (rootView == null) {
      BindingFailures.fail("rootView");
      return null;
    }

    return new ContentInsetBinding(rootView);
  }
}
