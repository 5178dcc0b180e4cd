/*
 * Wraps the content_service_provider layout, whose root is itself a TextView with no child
 * lookups. inflate builds the view, and bind only checks that the root is non-null before storing
 * it.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;

public final class ContentServiceProviderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ContentServiceProviderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  public static ContentServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.content_service_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bind methods shown, this one accepts null and reports "rootView" through
   * BindingFailures.fail rather than calling a method on a null root.
   */
  public static ContentServiceProviderBinding bind(@Nullable View rootView) {
    if (rootView == null) {
      BindingFailures.fail("rootView");
      return null;
    }

    // The cast requires the layout root to be a TextView; any other class raises
    // ClassCastException.
    return new ContentServiceProviderBinding((TextView) rootView);
  }
}
