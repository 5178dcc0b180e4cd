/*
 * Binds a charging station result row: a ConstraintLayout root holding name and distance text
 * views, a ChargingStationTypeView, a FlexboxLayout for tags, a sendToCar image button and a
 * bottom-line view. Both inflate overloads end in bind. bind resolves the six children in field
 * order and casts each to its declared class. It calls the private constructor only when all six
 * are found; the first null lookup leads to the failure report instead.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.dordarex.whisperschina.home.garage.chargingstation.ChargingStationTypeView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * A view binding class for the layout {@code item_charing_station_result_list.xml}.
 */
public final class ItemCharingStationResultListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View; bind applies no cast to it, so any view class with this id is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ChargingStationTypeView chargingStationType;

  @NonNull
  public final ImageButton sendToCar;

  /**
   * FlexboxLayout from the flexbox library; this class adds no children to it.
   */
  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtName;

  private ItemCharingStationResultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ChargingStationTypeView chargingStationType,
      @NonNull ImageButton sendToCar, @NonNull FlexboxLayout tagLayout,
      @NonNull TextView txtDistance, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.chargingStationType = chargingStationType;
    this.sendToCar = sendToCar;
    this.tagLayout = tagLayout;
    this.txtDistance = txtDistance;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCharingStationResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCharingStationResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_charing_station_result_list, parent, false);
    // Because inflate was told not to attach, this addView call is the only attach step, and it
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCharingStationResultListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = ViewIds.charging_station_type;
      // The cast requires the view at this id to be a ChargingStationTypeView or a subclass. Any
      // other class throws a ClassCastException instead of reaching the missing-view report.
      ChargingStationTypeView chargingStationType =
          (ChargingStationTypeView) ViewBindings.findChildViewById(rootView, id);
      if (chargingStationType == null) {
        break missingId;
      }

      id = ViewIds.sendToCar;
      ImageButton sendToCar = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (sendToCar == null) {
        break missingId;
      }

      id = ViewIds.tag_layout;
      FlexboxLayout tagLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = ViewIds.txt_distance;
      TextView txtDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = ViewIds.txt_name;
      TextView txtName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemCharingStationResultListBinding((ConstraintLayout) rootView, bottomLine,
          chargingStationType, sendToCar, tagLayout, txtDistance, txtName);
    }
    // With six lookups, the reported name is that of the first absent view. For a layout with
    // bottom_line and charging_station_type but no sendToCar, id is ViewIds.sendToCar here.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
