/*
 * Binds a concierge category item whose RelativeLayout root holds two AppCompatTextViews, one for
 * default content and one for selected content. inflate feeds a new root to bind, which looks up
 * both views in order and builds the holder only when both exist.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * A view binding class for the layout {@code item_concierge_category.xml}.
 */
public final class ItemConciergeCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView textContentDefault;

  /**
   * Kept as a separate view from textContentDefault. This class does not switch between the two,
   * so showing one or the other is up to the caller.
   */
  @NonNull
  public final AppCompatTextView textContentSelected;

  private ItemConciergeCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView textContentDefault,
      @NonNull AppCompatTextView textContentSelected) {
    this.rootView = rootView;
    this.textContentDefault = textContentDefault;
    this.textContentSelected = textContentSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemConciergeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemConciergeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflater returns it rather than parent; bind then
    // casts it to RelativeLayout.
    View root = inflater.inflate(LayoutIds.item_concierge_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemConciergeCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.text_content_default;
      // Each result is cast to AppCompatTextView, so a view at this id that is not an
      // AppCompatTextView throws a ClassCastException.
      AppCompatTextView textContentDefault =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textContentDefault == null) {
        break missingId;
      }

      id = ViewIds.text_content_selected;
      AppCompatTextView textContentSelected =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textContentSelected == null) {
        break missingId;
      }

      return new ItemConciergeCategoryBinding((RelativeLayout) rootView, textContentDefault,
          textContentSelected);
    }
    // If text_content_default is absent, id is never advanced, so the message names it and
    // text_content_selected is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
