/*
 * Wraps a card layout whose root is a FrameLayout and exposes six of its child views as typed
 * final fields. Callers either inflate the layout through an inflate overload or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each child by id in a fixed order
 * and builds the instance only when all six are found. The first child that is not found stops the
 * lookup, and its resource name is reported through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutRecallVehicleCardBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  private final FrameLayout rootView;

  public final TextView healthStatus;

  public final ImageView healthStatusDot;

  public final LinearLayout layoutNonTelematic;

  public final ConstraintLayout layoutTelematicLsc;

  public final TextView syncTimestamp;

  public final LinearLayout syncTimestampLayout;

  private LayoutRecallVehicleCardBinding(FrameLayout rootView,
      TextView healthStatus, ImageView healthStatusDot,
      LinearLayout layoutNonTelematic, ConstraintLayout layoutTelematicLsc,
      TextView syncTimestamp, LinearLayout syncTimestampLayout) {
    this.rootView = rootView;
    this.healthStatus = healthStatus;
    this.healthStatusDot = healthStatusDot;
    this.layoutNonTelematic = layoutNonTelematic;
    this.layoutTelematicLsc = layoutTelematicLsc;
    this.syncTimestamp = syncTimestamp;
    this.syncTimestampLayout = syncTimestampLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  public static LayoutRecallVehicleCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRecallVehicleCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root rather than the
    // parent, and bind receives the right view. Passing the parent still lets the inflater build
    // the root's layout params from it.
    View root = inflater.inflate(LayoutIds.layout_recall_vehicle_card, parent, false);
    // If attachToParent is true and parent is null, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root, or the cast in the final constructor call
   * throws ClassCastException.
   */
  public static LayoutRecallVehicleCardBinding bind(View rootView) {
    // Reassigned before every lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Each null result breaks out of this labeled block, so only a complete set of views reaches
    // the return inside it.
    missingId: {
      // findChildViewById searches the views under rootView, not rootView itself. A view found
      // with this id but of another type throws ClassCastException at the cast.
      id = ViewIds.healthStatus;
      TextView healthStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthStatus == null) {
        break missingId;
      }

      id = ViewIds.healthStatusDot;
      ImageView healthStatusDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (healthStatusDot == null) {
        break missingId;
      }

      id = ViewIds.layout_non_telematic;
      LinearLayout layoutNonTelematic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNonTelematic == null) {
        break missingId;
      }

      id = ViewIds.layout_telematic_lsc;
      ConstraintLayout layoutTelematicLsc = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTelematicLsc == null) {
        break missingId;
      }

      id = ViewIds.syncTimestamp;
      TextView syncTimestamp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (syncTimestamp == null) {
        break missingId;
      }

      id = ViewIds.syncTimestampLayout;
      LinearLayout syncTimestampLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (syncTimestampLayout == null) {
        break missingId;
      }

      return new LayoutRecallVehicleCardBinding((FrameLayout) rootView, healthStatus,
          healthStatusDot, layoutNonTelematic, layoutTelematicLsc, syncTimestamp,
          syncTimestampLayout);
    }
    // Example: if layoutTelematicLsc is not found, id is still ViewIds.layout_telematic_lsc, and
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns normally, in which case the caller gets null.
    return null;
  }
}
