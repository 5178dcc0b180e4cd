/*
 * Binds a charge station detail layout whose root is a NestedScrollView. It exposes a
 * ChargingStationTypeView, a service container, three text views and the scroll root itself. bind
 * looks up five children by id and takes scrollLayout from the root rather than from a lookup. It
 * builds the instance only if every lookup succeeds; otherwise the name of the missing id goes to
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.dordarex.whisperschina.home.garage.chargingstation.ChargingStationTypeView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, through the private constructor.
 */
public final class ViewChargeStationDetailItemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ChargingStationTypeView chargingStationType;

  @NonNull
  public final LinearLayoutCompat llStationServiceContainer;

  /**
   * This is the same object as the private rootView and the result of getRoot. It is exposed under
   * a second name.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView tvPreference;

  @NonNull
  public final TextView tvStationDetailLocation;

  @NonNull
  public final TextView tvStationDetailName;

  /**
   * Only bind calls this, and it passes the root twice: once as rootView and once as scrollLayout.
   */
  private ViewChargeStationDetailItemBinding(@NonNull NestedScrollView rootView,
      @NonNull ChargingStationTypeView chargingStationType,
      @NonNull LinearLayoutCompat llStationServiceContainer,
      @NonNull NestedScrollView scrollLayout, @NonNull TextView tvPreference,
      @NonNull TextView tvStationDetailLocation, @NonNull TextView tvStationDetailName) {
    this.rootView = rootView;
    this.chargingStationType = chargingStationType;
    this.llStationServiceContainer = llStationServiceContainer;
    this.scrollLayout = scrollLayout;
    this.tvPreference = tvPreference;
    this.tvStationDetailLocation = tvStationDetailLocation;
    this.tvStationDetailName = tvStationDetailName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargeStationDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ViewChargeStationDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but attachToRoot stays false, so the call returns this
    // layout's own root.
    View root = inflater.inflate(LayoutIds.view_charge_station_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView. findChildViewById searches only below the root, which is
   * why scrollLayout is not looked up.
   */
  @NonNull
  public static ViewChargeStationDetailItemBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.charging_station_type;
      // The assignment casts the found view. A view of another class under this id throws
      // ClassCastException instead of breaking out.
      ChargingStationTypeView chargingStationType = ViewBindings.findChildViewById(rootView, id);
      if (chargingStationType == null) {
        break missingId;
      }

      id = ViewIds.ll_station_service_container;
      LinearLayoutCompat llStationServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStationServiceContainer == null) {
        break missingId;
      }

      // This cast runs between lookups. A root of the wrong type therefore throws
      // ClassCastException after the first two children are found, and no id is reported.
      NestedScrollView scrollLayout = (NestedScrollView) rootView;

      id = ViewIds.tv_preference;
      TextView tvPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvPreference == null) {
        break missingId;
      }

      id = ViewIds.tv_station_detail_location;
      TextView tvStationDetailLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStationDetailLocation == null) {
        break missingId;
      }

      id = ViewIds.tv_station_detail_name;
      TextView tvStationDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationDetailName == null) {
        break missingId;
      }

      // By this point the root has already been cast successfully above, so this cast cannot fail.
      return new ViewChargeStationDetailItemBinding((NestedScrollView) rootView,
          chargingStationType, llStationServiceContainer, scrollLayout, tvPreference,
          tvStationDetailLocation, tvStationDetailName);
    }
    // Converts the id left by the last assignment into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
