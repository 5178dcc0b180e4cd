/*
 * Gives typed access to a search row's location icon, address text and name text under a
 * ConstraintLayout root. inflate creates the row from its layout and hands it to bind. bind checks
 * the three children in order and calls the private constructor only after that, so every public
 * field is non-null once an instance exists.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * A view binding class for the layout {@code item_charge_station_search.xml}.
 */
public final class ItemChargeStationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private ItemChargeStationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icLocation, @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icLocation = icLocation;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemChargeStationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChargeStationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_charge_station_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup casts its result, so a view with the right id but another class throws a
   * ClassCastException instead of producing the missing-view report. The root itself must be a
   * ConstraintLayout for the final cast.
   */
  public static ItemChargeStationSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ic_location;
      ImageView icLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icLocation == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemChargeStationSearchBinding((ConstraintLayout) rootView, icLocation, tvAddress,
          tvName);
    }
    // Reached only through a break. It resolves the id of the first absent view to its resource
    // name, passes the message to BindingFailures.fail, then returns null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
