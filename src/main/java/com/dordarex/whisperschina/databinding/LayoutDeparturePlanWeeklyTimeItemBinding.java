/*
 * Holds typed references to the views of one weekly time item, whose root is a
 * SwipeToActionLayout. inflate creates the layout detached, optionally adds it to parent, and
 * passes it to bind. bind finds four children by id and uses the root itself as staLayout.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.CustomEllipsisTextView;

import github.com.st235.swipetoactionlayout.SwipeToActionLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutDeparturePlanWeeklyTimeItemBinding implements ViewBinding {
  /**
   * Same object as staLayout; getRoot returns it typed as SwipeToActionLayout.
   */
  @NonNull
  private final SwipeToActionLayout rootView;

  @NonNull
  public final CustomEllipsisTextView date;

  @NonNull
  public final SwipeToActionLayout staLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final Button toggleBtn;

  @NonNull
  public final ConstraintLayout weeklyItemLayout;

  private LayoutDeparturePlanWeeklyTimeItemBinding(@NonNull SwipeToActionLayout rootView,
      @NonNull CustomEllipsisTextView date, @NonNull SwipeToActionLayout staLayout,
      @NonNull TextView time, @NonNull Button toggleBtn,
      @NonNull ConstraintLayout weeklyItemLayout) {
    this.rootView = rootView;
    this.date = date;
    this.staLayout = staLayout;
    this.time = time;
    this.toggleBtn = toggleBtn;
    this.weeklyItemLayout = weeklyItemLayout;
  }

  @Override
  @NonNull
  public SwipeToActionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeparturePlanWeeklyTimeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeparturePlanWeeklyTimeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's root rather than parent, so bind always
    // receives the SwipeToActionLayout, even when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_departure_plan_weekly_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeparturePlanWeeklyTimeItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block with id still holding the id that was
    // searched, so the message below names that view and no binding is created.
    missingId: {
      id = ViewIds.date;
      CustomEllipsisTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup, because findChildViewById searches only the root's
      // children; the cast throws ClassCastException if the root is not a SwipeToActionLayout.
      SwipeToActionLayout staLayout = (SwipeToActionLayout) rootView;

      id = ViewIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = ViewIds.toggleBtn;
      Button toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      id = ViewIds.weeklyItemLayout;
      ConstraintLayout weeklyItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyItemLayout == null) {
        break missingId;
      }

      return new LayoutDeparturePlanWeeklyTimeItemBinding((SwipeToActionLayout) rootView, date,
          staLayout, time, toggleBtn, weeklyItemLayout);
    }
    // The failure message joins a fixed prefix with the resource name of the missing id.
    BindingFailures.fail("Missing required view with ID: "
    .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
