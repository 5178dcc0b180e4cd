/*
 * Binds the hotel_calendar_day_layout, a day cell whose FrameLayout root holds nine children: two
 * text views and seven background pieces. The background pieces are start and end
 * ConstraintLayouts plus plain views for the middle, single, selection and edge parts. Both
 * inflate overloads hand the inflated root to bind. bind resolves the nine children by id in a
 * fixed order and constructs the binding only when every one of them exists. If any child is
 * absent, its resource name is reported through BindingFailures and the constructor is never
 * reached.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class HotelCalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView calendarDayText;

  @NonNull
  public final TextView dayFlagText;

  @NonNull
  public final ConstraintLayout endBg;

  @NonNull
  public final View endLeft;

  @NonNull
  public final View middleBg;

  @NonNull
  public final View selectBgView;

  @NonNull
  public final View singleBg;

  @NonNull
  public final ConstraintLayout startBg;

  @NonNull
  public final View startRight;

  /**
   * Called only from bind, with all nine children resolved. The argument order mirrors the field
   * order.
   */
  private HotelCalendarDayLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView calendarDayText, @NonNull TextView dayFlagText,
      @NonNull ConstraintLayout endBg, @NonNull View endLeft, @NonNull View middleBg,
      @NonNull View selectBgView, @NonNull View singleBg, @NonNull ConstraintLayout startBg,
      @NonNull View startRight) {
    this.rootView = rootView;
    this.calendarDayText = calendarDayText;
    this.dayFlagText = dayFlagText;
    this.endBg = endBg;
    this.endLeft = endLeft;
    this.middleBg = middleBg;
    this.selectBgView = selectBgView;
    this.singleBg = singleBg;
    this.startBg = startBg;
    this.startRight = startRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelCalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelCalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the cell gets layout params from its container.
    // Attaching happens only on request and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.hotel_calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelCalendarDayLayoutBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // A failed lookup leaves the block with id holding that child's id. For example, if only
    // end_left is missing, the first three lookups succeed and end_left is the id reported.
    missingId: {
      id = ViewIds.calendarDayText;
      TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      id = ViewIds.dayFlagText;
      TextView dayFlagText = ViewBindings.findChildViewById(rootView, id);
      if (dayFlagText == null) {
        break missingId;
      }

      id = ViewIds.end_bg;
      // The generic return is cast to ConstraintLayout on assignment. An end_bg of another view
      // class therefore throws ClassCastException instead of taking the missing-view path; the
      // same holds for start_bg.
      ConstraintLayout endBg = ViewBindings.findChildViewById(rootView, id);
      if (endBg == null) {
        break missingId;
      }

      id = ViewIds.end_left;
      View endLeft = ViewBindings.findChildViewById(rootView, id);
      if (endLeft == null) {
        break missingId;
      }

      id = ViewIds.middle_bg;
      View middleBg = ViewBindings.findChildViewById(rootView, id);
      if (middleBg == null) {
        break missingId;
      }

      id = ViewIds.selectBgView;
      View selectBgView = ViewBindings.findChildViewById(rootView, id);
      if (selectBgView == null) {
        break missingId;
      }

      id = ViewIds.single_bg;
      View singleBg = ViewBindings.findChildViewById(rootView, id);
      if (singleBg == null) {
        break missingId;
      }

      id = ViewIds.start_bg;
      ConstraintLayout startBg = ViewBindings.findChildViewById(rootView, id);
      if (startBg == null) {
        break missingId;
      }

      id = ViewIds.start_right;
      View startRight = ViewBindings.findChildViewById(rootView, id);
      if (startRight == null) {
        break missingId;
      }

      // Needs the top element to be a FrameLayout, the type getRoot exposes.
      return new HotelCalendarDayLayoutBinding((FrameLayout) rootView, calendarDayText, dayFlagText,
          endBg, endLeft, middleBg, selectBgView, singleBg, startBg, startRight);
    }
    // The message carries the package:type/entry name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: " + missingId);
    return null;
  }
}
