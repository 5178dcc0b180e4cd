/*
 * Binds the time picker layout, a ConstraintLayout root holding a colon text between hour and
 * minute wheel views. inflate creates the tree and calls bind, which resolves the three children
 * by id and builds the binding only when all exist. timeLayout and getRoot return the same root
 * object.
 */
package com.dordarex.whisperschina.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.WheelView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colon;

  @NonNull
  public final WheelView hourView;

  @NonNull
  public final WheelView minuteView;

  /**
   * Aliases rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout timeLayout;

  /**
   * Private, so instances exist only after bind has resolved every child.
   */
  private LayoutTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView colon,
      @NonNull WheelView hourView, @NonNull WheelView minuteView,
      @NonNull ConstraintLayout timeLayout) {
    this.rootView = rootView;
    this.colon = colon;
    this.hourView = hourView;
    this.minuteView = minuteView;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, the addView below requires
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run colon, hourView, minuteView. id holds the current one, so a break reports the
    // first that is missing.
    missingId: {
      id = ResourceIds.colon;
      TextView colon = ViewBindings.findChildViewById(rootView, id);
      if (colon == null) {
        break missingId;
      }

      id = ResourceIds.hourView;
      WheelView hourView = ViewBindings.findChildViewById(rootView, id);
      if (hourView == null) {
        break missingId;
      }

      id = ResourceIds.minuteView;
      WheelView minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup helper only matches views
      // below it. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout timeLayout = (ConstraintLayout) rootView;

      return new LayoutTimePickerBinding((ConstraintLayout) rootView, colon, hourView, minuteView,
          timeLayout);
    }
    // The message names the resource of the first id that was not found.
    BindingFailures.fail("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    // Only reached if fail returns.
    return null;
  }
}
