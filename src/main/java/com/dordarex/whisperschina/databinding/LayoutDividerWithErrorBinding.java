/*
 * Binds the two views of a divider-with-error layout, a plain View named divider and an
 * AppCompatTextView, under a ConstraintLayout root. inflate inflates the layout detached, adds it
 * only when attachToParent is true, and passes the root to bind. bind fails through
 * BindingFailures on the first id it cannot find.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutDividerWithErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView textError;

  private LayoutDividerWithErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatTextView textError) {
    this.rootView = rootView;
    this.divider = divider;
    this.textError = textError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividerWithErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDividerWithErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; parent only provides
    // layout params.
    View root = inflater.inflate(LayoutIds.layout_divider_with_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDividerWithErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider is bound as a bare View, so any view type with this id satisfies the lookup.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.text_error;
      AppCompatTextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new LayoutDividerWithErrorBinding((ConstraintLayout) rootView, divider, textError);
    }
    BindingFailures.fail("Missing required view with ID: "
    .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
