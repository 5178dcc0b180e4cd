/*
 * Binds the layout_home_section_tab_item tree: a RelativeLayout root with two AppCompatTextViews
 * under text_content_default and text_content_selected. These are the same ids that
 * LayoutContentSearchCategoryItemBinding resolves in its own layout. inflate funnels into bind,
 * which resolves both ids in that order and builds the binding only if both exist. Otherwise it
 * reports the missing resource name to BindingFailures.fail.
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
 * A view binding class for the layout file 'layout_home_section_tab_item.xml'.
 */
public final class LayoutHomeSectionTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Cast to AppCompatTextView in bind; a view of another class under this id fails the cast rather
   * than the null check.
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

  public static LayoutHomeSectionTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private LayoutHomeSectionTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView textContentDefault,
      @NonNull AppCompatTextView textContentSelected) {
    this.rootView = rootView;
    this.textContentDefault = textContentDefault;
    this.textContentSelected = textContentSelected;
  }

  public static LayoutHomeSectionTabItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Example: if text_content_default is absent, the break happens at once with id still set to
    // it, and text_content_selected is never looked up.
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

      return new LayoutHomeSectionTabItemBinding((RelativeLayout) rootView, textContentDefault,
          textContentSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static LayoutHomeSectionTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only. Attachment is done by addView on request and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.layout_home_section_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
