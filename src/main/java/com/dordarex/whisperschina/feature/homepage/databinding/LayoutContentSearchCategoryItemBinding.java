/*
 * Gives typed access to the layout_content_search_category_item tree: a RelativeLayout root
 * holding two AppCompatTextViews. inflate always ends in bind. bind resolves text_content_default,
 * then text_content_selected, and constructs the binding only when both exist. The first missing
 * id is reported by name through BindingFailures.fail.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file 'layout_content_search_category_item.xml'.
 */
public final class LayoutContentSearchCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both text fields are cast to AppCompatTextView in bind, so a view under either id that is not
   * an AppCompatTextView fails the cast.
   */
  @NonNull
  public final AppCompatTextView textContentDefault;

  @NonNull
  public final AppCompatTextView textContentSelected;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root is returned detached and without parent-derived layout
   * params.
   */
  public static LayoutContentSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private LayoutContentSearchCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView textContentDefault,
      @NonNull AppCompatTextView textContentSelected) {
    this.rootView = rootView;
    this.textContentDefault = textContentDefault;
    this.textContentSelected = textContentSelected;
  }

  public static LayoutContentSearchCategoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Example: if text_content_default is present and text_content_selected is missing, id is left
    // at text_content_selected, so the message names that second id.
    missingId: {
      id = ViewIds5.text_content_default;
      AppCompatTextView textContentDefault = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textContentDefault == null) {
        break missingId;
      }

      id = ViewIds5.text_content_selected;
      AppCompatTextView textContentSelected = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textContentSelected == null) {
        break missingId;
      }

      return new LayoutContentSearchCategoryItemBinding((RelativeLayout) rootView,
          textContentDefault, textContentSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static LayoutContentSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets parent supply layout params. addView then runs only on request and needs
    // parent to be non-null.
    View root = inflater.inflate(LayoutIds.layout_content_search_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
