/*
 * Holds typed references to the eleven views of the departure plan layout, whose root is a
 * LinearLayout. inflate inflates the layout without attaching it, adds it to parent only when
 * asked, then calls bind; bind can also be called on a view inflated elsewhere. bind looks the
 * views up in a fixed order. It builds the binding only when all are found, and otherwise reports
 * the first missing id through BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutDeparturePlanBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addWeeklyBtn;

  @NonNull
  public final TextView featureDesc;

  @NonNull
  public final TextView oneOffDate;

  @NonNull
  public final ConstraintLayout oneOffLayout;

  @NonNull
  public final Button oneOffSwitch;

  @NonNull
  public final TextView oneOffTime;

  @NonNull
  public final TextView oneOffTitle;

  @NonNull
  public final LinearLayout weeklyDepartureTimeContainer;

  @NonNull
  public final TextView weeklyDesc;

  @NonNull
  public final LinearLayout weeklyLayout;

  @NonNull
  public final TextView weeklyTitle;

  private LayoutDeparturePlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addWeeklyBtn, @NonNull TextView featureDesc, @NonNull TextView oneOffDate,
      @NonNull ConstraintLayout oneOffLayout, @NonNull Button oneOffSwitch,
      @NonNull TextView oneOffTime, @NonNull TextView oneOffTitle,
      @NonNull LinearLayout weeklyDepartureTimeContainer, @NonNull TextView weeklyDesc,
      @NonNull LinearLayout weeklyLayout, @NonNull TextView weeklyTitle) {
    this.rootView = rootView;
    this.addWeeklyBtn = addWeeklyBtn;
    this.featureDesc = featureDesc;
    this.oneOffDate = oneOffDate;
    this.oneOffLayout = oneOffLayout;
    this.oneOffSwitch = oneOffSwitch;
    this.oneOffTime = oneOffTime;
    this.oneOffTitle = oneOffTitle;
    this.weeklyDepartureTimeContainer = weeklyDepartureTimeContainer;
    this.weeklyDesc = weeklyDesc;
    this.weeklyLayout = weeklyLayout;
    this.weeklyTitle = weeklyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeparturePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeparturePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so LayoutInflater returns the
    // layout's own root rather than parent, which is what bind needs; parent here only shapes the
    // layout params.
    View root = inflater.inflate(LayoutIds.layout_departure_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeparturePlanBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a single failure exit: any null lookup breaks out to the message
    // below and skips the constructor, so a binding is only built when all eleven views exist.
    missingId: {
      // Lookups run in this order and id is updated before each one, so the failure names the
      // first absent view. With addWeeklyBtn and featureDesc present but oneOffDate absent, id
      // holds oneOffDate when the block is left.
      id = ViewIds.addWeeklyBtn;
      ImageView addWeeklyBtn = ViewBindings.findChildViewById(rootView, id);
      if (addWeeklyBtn == null) {
        break missingId;
      }

      id = ViewIds.featureDesc;
      TextView featureDesc = ViewBindings.findChildViewById(rootView, id);
      if (featureDesc == null) {
        break missingId;
      }

      id = ViewIds.oneOffDate;
      TextView oneOffDate = ViewBindings.findChildViewById(rootView, id);
      if (oneOffDate == null) {
        break missingId;
      }

      id = ViewIds.oneOffLayout;
      // The lookup result is cast to the declared type on assignment, so a view with this id that
      // is not a ConstraintLayout fails with ClassCastException rather than with the missing-view
      // message.
      ConstraintLayout oneOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneOffLayout == null) {
        break missingId;
      }

      id = ViewIds.oneOffSwitch;
      Button oneOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (oneOffSwitch == null) {
        break missingId;
      }

      id = ViewIds.oneOffTime;
      TextView oneOffTime = ViewBindings.findChildViewById(rootView, id);
      if (oneOffTime == null) {
        break missingId;
      }

      id = ViewIds.oneOffTitle;
      TextView oneOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneOffTitle == null) {
        break missingId;
      }

      id = ViewIds.weeklyDepartureTimeContainer;
      LinearLayout weeklyDepartureTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (weeklyDepartureTimeContainer == null) {
        break missingId;
      }

      id = ViewIds.weeklyDesc;
      TextView weeklyDesc = ViewBindings.findChildViewById(rootView, id);
      if (weeklyDesc == null) {
        break missingId;
      }

      id = ViewIds.weeklyLayout;
      LinearLayout weeklyLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyLayout == null) {
        break missingId;
      }

      id = ViewIds.weeklyTitle;
      TextView weeklyTitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded; a root of another
      // type throws ClassCastException here.
      return new LayoutDeparturePlanBinding((LinearLayout) rootView, addWeeklyBtn, featureDesc,
          oneOffDate, oneOffLayout, oneOffSwitch, oneOffTime, oneOffTitle,
          weeklyDepartureTimeContainer, weeklyDesc, weeklyLayout, weeklyTitle);
    }
    // getResourceName turns the numeric id left in id into its resource name for the message.
    BindingFailures.fail("Missing required view with ID: "
    .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
