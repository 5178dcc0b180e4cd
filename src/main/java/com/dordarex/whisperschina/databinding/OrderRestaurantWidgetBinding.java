/*
 * Binds the restaurant order widget's three rows (arrive time, people number and special note) to
 * typed fields, each row held as its TextView and its LinearLayout container, plus one divider.
 * The inflate methods build the tree and pass its root to bind. bind resolves the seven children
 * in a fixed order and either returns a complete binding or reports the first missing ID.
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

public final class OrderRestaurantWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arriveTime;

  @NonNull
  public final LinearLayout arriveTimeLayout;

  @NonNull
  public final TextView peopleNumber;

  @NonNull
  public final LinearLayout peopleNumberLayout;

  @NonNull
  public final View serviceDivider;

  @NonNull
  public final TextView specialNote;

  @NonNull
  public final LinearLayout specialNoteLayout;

  /**
   * Only bind calls this private constructor, after every lookup has returned a non-null view.
   */
  private OrderRestaurantWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arriveTime, @NonNull LinearLayout arriveTimeLayout,
      @NonNull TextView peopleNumber, @NonNull LinearLayout peopleNumberLayout,
      @NonNull View serviceDivider, @NonNull TextView specialNote,
      @NonNull LinearLayout specialNoteLayout) {
    this.rootView = rootView;
    this.arriveTime = arriveTime;
    this.arriveTimeLayout = arriveTimeLayout;
    this.peopleNumber = peopleNumber;
    this.peopleNumberLayout = peopleNumberLayout;
    this.serviceDivider = serviceDivider;
    this.specialNote = specialNote;
    this.specialNoteLayout = specialNoteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRestaurantWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRestaurantWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but false lets the inflater size the root for that parent without adding
    // it.
    View root = inflater.inflate(LayoutIds.order_restaurant_widget, parent, false);
    // A null parent with attachToParent true makes this addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRestaurantWidgetBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block, leaving id at the failing ID for the message below.
    missingId: {
      id = ViewIds.arrive_time;
      TextView arriveTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arriveTime == null) {
        break missingId;
      }

      id = ViewIds.arrive_time_layout;
      LinearLayout arriveTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (arriveTimeLayout == null) {
        break missingId;
      }

      id = ViewIds.people_number;
      TextView peopleNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (peopleNumber == null) {
        break missingId;
      }

      id = ViewIds.people_number_layout;
      LinearLayout peopleNumberLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (peopleNumberLayout == null) {
        break missingId;
      }

      id = ViewIds.service_divider;
      // No cast is applied, so any View type with this ID satisfies the lookup.
      View serviceDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceDivider == null) {
        break missingId;
      }

      id = ViewIds.special_note;
      TextView specialNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialNote == null) {
        break missingId;
      }

      id = ViewIds.special_note_layout;
      LinearLayout specialNoteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (specialNoteLayout == null) {
        break missingId;
      }

      // Reached only when all seven views are found, and the root must be a LinearLayout for the
      // cast.
      return new OrderRestaurantWidgetBinding((LinearLayout) rootView, arriveTime, arriveTimeLayout,
          peopleNumber, peopleNumberLayout, serviceDivider, specialNote, specialNoteLayout);
    }
    // Example: if arrive_time is found but arrive_time_layout is not, id equals
    // ViewIds.arrive_time_layout and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
