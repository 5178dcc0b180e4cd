/*
 * Binds the item_category_multiple_choice layout: a LinearLayout root wrapping one
 * AppCompatButton. The inflate overloads inflate it against an optional parent, attach it only
 * when asked, and pass the root to bind. bind returns the binding if button_category is found, and
 * otherwise reports that id's resource name through BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemCategoryMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named by writing the button_category id in camel case.
   */
  @NonNull
  public final AppCompatButton buttonCategory;

  private ItemCategoryMultipleChoiceBinding(@NonNull LinearLayout rootView,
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
  public static ItemCategoryMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_category_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMultipleChoiceBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = ViewIds.button_category;
      AppCompatButton buttonCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategory == null) {
        break missingId;
      }

      // The root must be a LinearLayout, the type getRoot returns.
      return new ItemCategoryMultipleChoiceBinding((LinearLayout) rootView, buttonCategory);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: " + missingId);
    return null;
  }
}
