/*
 * Wraps an empty-state layout rooted in a ConstraintLayout with a title, a description and a
 * button. bind finds these views after inflate builds the tree, and the instance is created only
 * when all three are present.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutCollectionEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Button, so the view under this id must be a Button or a subclass, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button buttonGotoHomepage;

  @NonNull
  public final TextView emptyDescription;

  @NonNull
  public final TextView emptyTitle;

  private LayoutCollectionEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGotoHomepage, @NonNull TextView emptyDescription,
      @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.buttonGotoHomepage = buttonGotoHomepage;
    this.emptyDescription = emptyDescription;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutCollectionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCollectionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the new root, which bind needs;
    // attaching then goes through addView and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_collection_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCollectionEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Views are checked in the order button, description, title. If both text views are missing,
      // only ViewIds.empty_description is reported, because the block exits at the first failure.
      id = ViewIds.button_goto_homepage;
      Button buttonGotoHomepage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonGotoHomepage == null) {
        break missingId;
      }

      id = ViewIds.empty_description;
      TextView emptyDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      id = ViewIds.empty_title;
      TextView emptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      return new LayoutCollectionEmptyBinding((ConstraintLayout) rootView, buttonGotoHomepage,
          emptyDescription, emptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Returned only when BindingFailures.fail does not end the call itself.
    return null;
  }
}
