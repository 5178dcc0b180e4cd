/*
 * Holds typed references to the views of the date picker layout: three WheelView columns and two
 * Guidelines inside a ConstraintLayout root. Both inflate overloads end in bind. bind looks up
 * each required view by id and stops at the first one that is absent, reporting it through
 * BindingFailures. When all views are found, bind hands them to the private constructor.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dordarex.whisperschina.widget.WheelView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutDatePickerBinding implements ViewBinding {
  /**
   * Same object as wheelLayout, because bind takes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView dayView;

  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final WheelView monthView;

  @NonNull
  public final ConstraintLayout wheelLayout;

  @NonNull
  public final WheelView yearView;

  private LayoutDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView dayView, @NonNull Guideline horizontalGuideline1,
      @NonNull Guideline horizontalGuideline2, @NonNull WheelView monthView,
      @NonNull ConstraintLayout wheelLayout, @NonNull WheelView yearView) {
    this.rootView = rootView;
    this.dayView = dayView;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.monthView = monthView;
    this.wheelLayout = wheelLayout;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root itself rather
    // than parent; parent only supplies layout params, and attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(LayoutIds.layout_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in id before its lookup, so breaking out of this block leaves id naming
    // the first missing view. For example, if day_view is found but horizontal_guideline1 is not,
    // the message names horizontal_guideline1 and the later lookups never run.
    missingId: {
      id = ViewIds.day_view;
      WheelView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = ViewIds.horizontal_guideline1;
      Guideline horizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = ViewIds.horizontal_guideline2;
      Guideline horizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline2 == null) {
        break missingId;
      }

      id = ViewIds.month_view;
      WheelView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root itself is bound by a cast
      // instead; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout wheelLayout = (ConstraintLayout) rootView;

      id = ViewIds.year_view;
      WheelView yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      return new LayoutDatePickerBinding((ConstraintLayout) rootView, dayView,
          horizontalGuideline1, horizontalGuideline2, monthView, wheelLayout, yearView);
    }
    BindingFailures.fail("Missing required view with ID: "
    .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
