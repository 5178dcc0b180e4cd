package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordarex.whisperschina.home.garage.chargingstation.list.ChargingStationTypeItemView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A view binding for {@code R.layout.layout_charging_station_type}. */
public final class LayoutChargingStationTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * type1 to type3 match the IDs type_1 to type_3 in order, so swapping IDs in the layout swaps
   * which field gets which view.
   */
  @NonNull
  public final ChargingStationTypeItemView type1;

  @NonNull
  public final ChargingStationTypeItemView type2;

  @NonNull
  public final ChargingStationTypeItemView type3;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates a new view binding for the given LayoutInflater. */
  @Nullable
  public static LayoutChargingStationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private LayoutChargingStationTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ChargingStationTypeItemView type1, @NonNull ChargingStationTypeItemView type2,
      @NonNull ChargingStationTypeItemView type3) {
    this.rootView = rootView;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
  }

  /**
   * Binds a view that has the same ID as {@code R.layout.layout_charging_station_type}.
   *
   * @param view The view corresponding to {@code R.layout.layout_charging_station_type}.
   * @return A view binding object for the root and variables of {@code view}.
   * @exception NullPointerException if the {@code view} parameter is {@code null}.
   */
  @Nullable
  public static LayoutChargingStationTypeBinding bind(@NonNull View view) {
    // Holds the ID of the last looked-up view, reported if that view is missing.
    int id;
    // The three views share one class, so a view under the wrong ID still passes the cast. Only a
    // missing ID is caught.
    missingCheck: {
      id = ViewIds.type_1;
      @Nullable ChargingStationTypeItemView type1 = (ChargingStationTypeItemView) ViewBindings.findChildViewById(view, id);
      if (type1 == null) {
        break missingCheck;
      }

      id = ViewIds.type_2;
      @Nullable ChargingStationTypeItemView type2 = (ChargingStationTypeItemView) ViewBindings.findChildViewById(view, id);
      if (type2 == null) {
        break missingCheck;
      }

      id = ViewIds.type_3;
      @Nullable ChargingStationTypeItemView type3 = (ChargingStationTypeItemView) ViewBindings.findChildViewById(view, id);
      if (type3 == null) {
        break missingCheck;
      }

      // This is reached only when all three were found, so no field of the binding is null.
      return new LayoutChargingStationTypeBinding((LinearLayout) view, type1, type2, type3);
    }

    // id still holds the first type_N ID that came back null.
    BindingFailures.fail(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  /** Inflates a new view binding for the given LayoutInflater and parent ViewGroup. */
  @NonNull
  public static LayoutChargingStationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only lends layout params. A true
    // attachToParent needs a non-null parent.
    @NonNull View view = inflater.inflate(LayoutIds.layout_charging_station_type, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
