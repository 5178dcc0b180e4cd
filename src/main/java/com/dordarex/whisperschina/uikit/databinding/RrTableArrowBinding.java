/*
 * Ties rr_table_arrow to typed fields for its title, desc, arrow and divider children. inflate
 * builds the view tree and passes it to bind. bind finds the four children by id in a fixed order
 * and builds the holder, or stops at the first one missing and reports it through
 * BindingFailures.fail. The root is cast to LinearLayout.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handle to rr_table_arrow: a LinearLayout root holding the table row with a title, a description, an arrow text and a divider.
 */
public final class RrTableArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextView desc;

  /**
   * Typed as a plain View, so any view class may carry the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  private RrTableArrowBinding(@NonNull LinearLayout rootView, @NonNull TextView arrow, @NonNull TextView desc, @NonNull View divider, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.desc = desc;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrTableArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrTableArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated layout rather than
    // the parent. A parent, when given, still sets the layout params, and addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.rr_table_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrTableArrowBinding bind(@NonNull View rootView) {
    int id;
    // The children are looked up in the order arrow, desc, divider, title. id is set before each
    // lookup, so after a break it names the first missing one.
    missingId: {
      id = ViewIds.arrow;
      TextView arrow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ViewIds.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RrTableArrowBinding((LinearLayout) rootView, arrow, desc, divider, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
