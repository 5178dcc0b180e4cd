/*
 * Binds the hotel_calendar_month_layout, a LinearLayout root holding one required TextView,
 * monthTextView. The inflate overloads inflate the layout, add it to a parent if asked, and pass
 * the root to bind. bind either returns a binding with both views or reports the missing id
 * through BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class HotelCalendarMonthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthTextView;

  private HotelCalendarMonthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView monthTextView) {
    this.rootView = rootView;
    this.monthTextView = monthTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelCalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelCalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take that parent's layout params.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.hotel_calendar_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelCalendarMonthLayoutBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // With only one child, the block can only be left at monthTextView, so that is the only id the
    // failure message can name.
    missingId: {
      id = ViewIds.monthTextView;
      TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HotelCalendarMonthLayoutBinding((LinearLayout) rootView, monthTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: " + missingId);
    return null;
  }
}
