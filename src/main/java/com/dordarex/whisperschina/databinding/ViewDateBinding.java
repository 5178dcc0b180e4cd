/*
 * Binds a date layout made of three included items, day, month and year, each wrapped in its own
 * ViewDateItemBinding. bind finds each item by id and binds it immediately. A content or underline
 * view missing inside an item is therefore reported by ViewDateItemBinding before the next item is
 * looked up. The instance is built only after all three items have been bound.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;

public final class ViewDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of day, month and year holds a content text and an underline view. Callers reach them as
   * day.content, day.underline and so on.
   */
  @NonNull
  public final ViewDateItemBinding day;

  @NonNull
  public final ViewDateItemBinding month;

  @NonNull
  public final ViewDateItemBinding year;

  /**
   * Only bind calls this, once all three item bindings exist.
   */
  private ViewDateBinding(@NonNull ConstraintLayout rootView, @NonNull ViewDateItemBinding day,
      @NonNull ViewDateItemBinding month, @NonNull ViewDateItemBinding year) {
    this.rootView = rootView;
    this.day = day;
    this.month = month;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ViewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing child view.
    int id;
    // Each id is set before its lookup, so a break reports the item that is absent.
    missingId: {
      id = ViewIds.day;
      View day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }
      // ViewDateItemBinding.bind casts its root to ConstraintLayout. The day item's root must
      // therefore be one.
      ViewDateItemBinding dayBinding = ViewDateItemBinding.bind(day);

      id = ViewIds.month;
      View month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }
      ViewDateItemBinding monthBinding = ViewDateItemBinding.bind(month);

      id = ViewIds.year;
      View year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }
      ViewDateItemBinding yearBinding = ViewDateItemBinding.bind(year);

      // The outer root is cast last, after the three items are bound.
      return new ViewDateBinding((ConstraintLayout) rootView, dayBinding, monthBinding,
          yearBinding);
    }
    // The failing id is converted into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
