/*
 * Gives typed access to the one named child of an inflated layout. inflate builds
 * LayoutIds.list_item_hobby_placeholder and calls bind. bind finds the ConstraintLayout under
 * ViewIds.hobbyFrame and stores it next to the root. If that view is missing, its resource name
 * goes to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemHobbyPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id, held separately from rootView even though both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout hobbyFrame;

  private ListItemHobbyPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hobbyFrame) {
    this.rootView = rootView;
    this.hobbyFrame = hobbyFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHobbyPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHobbyPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind's cast; attaching afterwards requires
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.list_item_hobby_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHobbyPlaceholderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the failure report after this block.
    int id;
    missingId: {
      id = ViewIds.hobbyFrame;
      ConstraintLayout hobbyFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hobbyFrame == null) {
        break missingId;
      }

      // Both the root and hobbyFrame are cast to ConstraintLayout, so either with another class
      // throws ClassCastException.
      return new ListItemHobbyPlaceholderBinding((ConstraintLayout) rootView, hobbyFrame);
    }
    // With one lookup, id here is always ViewIds.hobbyFrame.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
