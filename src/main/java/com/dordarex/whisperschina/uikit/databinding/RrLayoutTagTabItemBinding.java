/*
 * Binds the view tree of LayoutIds.rr_layout_tag_tab_item to a RelativeLayout root with two
 * required AppCompatTextViews. Both inflate overloads lead to the three-argument one, which
 * inflates the layout, attaches it on request, and calls bind. bind finds textContentDefault and
 * then textContentSelected by their ViewIds constants, and constructs the binding only when both
 * exist, so a returned binding has both text views set.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.BindingFailures;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RrLayoutTagTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView textContentDefault;

  @NonNull
  public final AppCompatTextView textContentSelected;

  private RrLayoutTagTabItemBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static RrLayoutTagTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrLayoutTagTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root; parent only supplies layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(LayoutIds.rr_layout_tag_tab_item, parent, false);
    // A null parent here throws NullPointerException at addView, so true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrLayoutTagTabItemBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early, with id holding that view's ID.
    int id;
    // The default view is checked first: if both are missing, id stays at
    // ViewIds.text_content_default and only that name appears in the message.
    missingId: {
      id = ViewIds.text_content_default;
      AppCompatTextView textContentDefault = ViewBindings.findChildViewById(rootView, id);
      if (textContentDefault == null) {
        break missingId;
      }

      id = ViewIds.text_content_selected;
      AppCompatTextView textContentSelected = ViewBindings.findChildViewById(rootView, id);
      if (textContentSelected == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException on this cast.
      return new RrLayoutTagTabItemBinding((RelativeLayout) rootView, textContentDefault,
          textContentSelected);
    }
    // The resource name of the first missing id is put in the message; return null is reached only
    // if fail returns.
    BindingFailures.fail("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
