/*
 * Binds the quote section, a ConstraintLayout root with a divider, a text input for the quote, a
 * title and a word-limit label. Both inflate overloads end in bind, which also serves roots
 * inflated inside the edit-profile layout.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutEditProfileQuoteBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind applies no cast and accepts a view of any type with this id.
   */
  public final View divider;

  public final EditText quoteInput;

  public final TextView title;

  public final TextView wordLimit;

  private LayoutEditProfileQuoteBinding(ConstraintLayout rootView, View divider,
      EditText quoteInput, TextView title, TextView wordLimit) {
    this.rootView = rootView;
    this.divider = divider;
    this.quoteInput = quoteInput;
    this.title = title;
    this.wordLimit = wordLimit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutEditProfileQuoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditProfileQuoteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching, when asked for, is done by addView
    // below.
    View root = inflater.inflate(LayoutIds.layout_edit_profile_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up divider, quoteInput, title and wordLimit in that order and breaks out on the first
   * one missing, so id then names that view in the failure message.
   */
  public static LayoutEditProfileQuoteBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.quoteInput;
      EditText quoteInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (quoteInput == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.wordLimit;
      TextView wordLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wordLimit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // children were found.
      return new LayoutEditProfileQuoteBinding((ConstraintLayout) rootView, divider, quoteInput,
          title, wordLimit);
    }
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
