/*
 * Binds the page toast layout, whose root is itself a TextView, so rootView and text are the same
 * view and bind does no id lookups.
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

public final class LayoutPageToastBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final TextView text;

  private LayoutPageToastBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_page_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageToastBinding bind(@NonNull View rootView) {
    // The only runtime check here, since there are no children to look up; the annotation alone
    // does not stop a null argument.
    if (rootView == null) {
      BindingFailures.fail("rootView");
      // Reached only if fail returns.
      return null;
    }
    // The cast throws ClassCastException if the inflated root is not a TextView.
    TextView text = (TextView) rootView;

    return new LayoutPageToastBinding((TextView) rootView, text);
  }
}
