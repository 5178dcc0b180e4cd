/*
 * Holds a LinearLayout-rooted item layout whose one required child is the AppCompatButton
 * button_category. Callers inflate through either overload or pass an existing view to bind. bind
 * builds the holder when the button is found and otherwise reports the button's resource name.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RrLayoutFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonCategory;

  private RrLayoutFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonCategory) {
    this.rootView = rootView;
    this.buttonCategory = buttonCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrLayoutFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params, and the returned root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrLayoutFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. addView below performs the attach and needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(LayoutIds.rr_layout_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrLayoutFilterItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can name it.
    int id;
    missingId: {
      id = ViewIds.button_category;
      AppCompatButton buttonCategory = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCategory == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RrLayoutFilterItemBinding((LinearLayout) rootView, buttonCategory);
    }
    // With a single lookup, a failure here always names button_category.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
