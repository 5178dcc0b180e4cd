/*
 * Gives typed access to the fourteen child views of the hotel order widget: the begin and end date
 * rows, the time row, the night number views, the people, room type and special note rows, and a
 * divider. The inflate methods create the tree from the layout resource and hand its root to bind.
 * bind resolves each child in declaration order and builds the object only when every lookup
 * succeeds. If a lookup fails, it passes the missing ID's resource name to BindingFailures.fail.
 * getRoot exposes the LinearLayout that holds everything.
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

public final class OrderHotelWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beginDate;

  @NonNull
  public final LinearLayout beginLayout;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final LinearLayout llTimeLayout;

  /**
   * Held as a plain View with no cast, so callers get only base View methods such as visibility
   * changes; serviceDivider is handled the same way.
   */
  @NonNull
  public final View nightNumberSplitView;

  @NonNull
  public final TextView nightNumberText;

  @NonNull
  public final LinearLayout peopleLayout;

  @NonNull
  public final TextView peopleNumber;

  @NonNull
  public final TextView roomType;

  @NonNull
  public final LinearLayout roomTypeLayout;

  @NonNull
  public final View serviceDivider;

  @NonNull
  public final LinearLayout specialLayout;

  @NonNull
  public final TextView specialNote;

  /**
   * The constructor is private and only bind calls it, so each public field is set exactly once
   * from a view that was found.
   */
  private OrderHotelWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView beginDate,
      @NonNull LinearLayout beginLayout, @NonNull TextView endDate,
      @NonNull LinearLayout endLayout, @NonNull LinearLayout llTimeLayout,
      @NonNull View nightNumberSplitView, @NonNull TextView nightNumberText,
      @NonNull LinearLayout peopleLayout, @NonNull TextView peopleNumber, @NonNull TextView roomType,
      @NonNull LinearLayout roomTypeLayout, @NonNull View serviceDivider,
      @NonNull LinearLayout specialLayout, @NonNull TextView specialNote) {
    this.rootView = rootView;
    this.beginDate = beginDate;
    this.beginLayout = beginLayout;
    this.endDate = endDate;
    this.endLayout = endLayout;
    this.llTimeLayout = llTimeLayout;
    this.nightNumberSplitView = nightNumberSplitView;
    this.nightNumberText = nightNumberText;
    this.peopleLayout = peopleLayout;
    this.peopleNumber = peopleNumber;
    this.roomType = roomType;
    this.roomTypeLayout = roomTypeLayout;
    this.serviceDivider = serviceDivider;
    this.specialLayout = specialLayout;
    this.specialNote = specialNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHotelWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHotelWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while the false flag keeps the inflater from
    // attaching it so the next step decides.
    View root = inflater.inflate(LayoutIds.order_hotel_widget, parent, false);
    // parent must not be null here, because addView would otherwise throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHotelWidgetBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failure path below can name the ID that was tried last.
    int id;
    // Each null result breaks out of this labeled block and skips the return, so the first missing
    // ID in this order is the one reported.
    missingId: {
      id = ViewIds.beginDate;
      // The cast requires the view with this ID to be a TextView or a subclass, or a
      // ClassCastException is thrown.
      TextView beginDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beginDate == null) {
        break missingId;
      }

      id = ViewIds.beginLayout;
      LinearLayout beginLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (beginLayout == null) {
        break missingId;
      }

      id = ViewIds.endDate;
      TextView endDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = ViewIds.endLayout;
      LinearLayout endLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_time_layout;
      LinearLayout llTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTimeLayout == null) {
        break missingId;
      }

      id = ViewIds.nightNumberSplitView;
      View nightNumberSplitView = ViewBindings.findChildViewById(rootView, id);
      if (nightNumberSplitView == null) {
        break missingId;
      }

      id = ViewIds.nightNumberText;
      TextView nightNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nightNumberText == null) {
        break missingId;
      }

      id = ViewIds.people_layout;
      LinearLayout peopleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (peopleLayout == null) {
        break missingId;
      }

      id = ViewIds.people_number;
      TextView peopleNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (peopleNumber == null) {
        break missingId;
      }

      id = ViewIds.room_type;
      TextView roomType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roomType == null) {
        break missingId;
      }

      id = ViewIds.room_type_layout;
      LinearLayout roomTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (roomTypeLayout == null) {
        break missingId;
      }

      id = ViewIds.service_divider;
      View serviceDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceDivider == null) {
        break missingId;
      }

      id = ViewIds.special_layout;
      LinearLayout specialLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (specialLayout == null) {
        break missingId;
      }

      id = ViewIds.specialNote;
      TextView specialNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialNote == null) {
        break missingId;
      }

      // Runs only after all fourteen views are found, and requires rootView to be a LinearLayout.
      return new OrderHotelWidgetBinding((LinearLayout) rootView, beginDate, beginLayout, endDate,
          endLayout, llTimeLayout, nightNumberSplitView, nightNumberText, peopleLayout, peopleNumber,
          roomType, roomTypeLayout, serviceDivider, specialLayout, specialNote);
    }
    // Example: if every view up to llTimeLayout is found but nightNumberSplitView is not, id
    // equals ViewIds.nightNumberSplitView, and nightNumberText and the later views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, such as the package, type and entry
    // name that getResourceName returns.
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
