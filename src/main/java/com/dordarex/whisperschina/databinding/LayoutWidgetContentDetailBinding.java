/*
 * Gives typed access to the single named child of an inflated layout. inflate builds
 * LayoutIds.layout_widget_content_detail and calls bind. bind finds the RecyclerView under
 * ViewIds.sectionList and stores it with the ConstraintLayout root; if the RecyclerView is absent,
 * its resource name goes to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWidgetContentDetailBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another root type throws
   * ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sectionList;

  private LayoutWidgetContentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sectionList) {
    this.rootView = rootView;
    this.sectionList = sectionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetContentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetContentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root, which bind casts; the
    // parent only supplies layout params, and a true flag needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.layout_widget_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetContentDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the failure report after this block.
    int id;
    missingId: {
      id = ViewIds.sectionList;
      // The cast assumes whatever carries sectionList is a RecyclerView; another class throws
      // ClassCastException.
      RecyclerView sectionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sectionList == null) {
        break missingId;
      }

      return new LayoutWidgetContentDetailBinding((ConstraintLayout) rootView, sectionList);
    }
    // With only one lookup, id here is always ViewIds.sectionList.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
