/*
 * Binds the restaurant_calendar_date_picker layout. inflate builds it and hands the root to bind,
 * which finds the colon text, the hourView and minuteView wheels and the wheelLayout container by
 * ID. bind builds the binding only when all four are present.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.WheelView;

import unnamed.BindingFailures;
import com.dordarex.whisperschina.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RestaurantCalendarDatePickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView colon;

  /**
   * Same object as the root: bind fills this field by casting rootView rather than searching for
   * it, so containLayout and getRoot() return one LinearLayout.
   */
  public final LinearLayout containLayout;

  public final WheelView hourView;

  public final WheelView minuteView;

  public final ConstraintLayout wheelLayout;

  private RestaurantCalendarDatePickerBinding(LinearLayout rootView,
      TextView colon, LinearLayout containLayout, WheelView hourView,
      WheelView minuteView, ConstraintLayout wheelLayout) {
    this.rootView = rootView;
    this.colon = colon;
    this.containLayout = containLayout;
    this.hourView = hourView;
    this.minuteView = minuteView;
    this.wheelLayout = wheelLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RestaurantCalendarDatePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RestaurantCalendarDatePickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_calendar_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RestaurantCalendarDatePickerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.colon;
      TextView colon = ViewBindings.findChildViewById(rootView, id);
      if (colon == null) {
        break missingId;
      }

      // No lookup or null check here, because findChildViewById searches only beneath the root and
      // cannot return the root itself. The cast throws ClassCastException when the root is not a
      // LinearLayout, after colon has already been found.
      LinearLayout containLayout = (LinearLayout) rootView;

      id = R.id.hourView;
      WheelView hourView = ViewBindings.findChildViewById(rootView, id);
      if (hourView == null) {
        break missingId;
      }

      id = R.id.minuteView;
      WheelView minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.wheel_layout;
      ConstraintLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      return new RestaurantCalendarDatePickerBinding((LinearLayout) rootView, colon, containLayout,
          hourView, minuteView, wheelLayout);
    }
    // Example: with colon and hourView present but minuteView absent, id is R.id.minuteView and
    // the message names that resource; wheel_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns, and the caller then gets null.
    return null;
  }
}
