/*
 * Binds the vehicle info panel, a LinearLayout root. It holds text views for the last sync time,
 * mileage and its unit, production year and VIN, two image buttons named vinBtn and vinEyeBtn, and
 * two LinearLayouts, lastSyncTimeLayout and mileageLayout. bind resolves the nine children in
 * field order and builds the binding only when all are present. VehicleCdpBinding calls this bind
 * on its included vehicleInfo view, and inflate calls it on a freshly inflated root.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VehicleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastSyncTime;

  @NonNull
  public final LinearLayout lastSyncTimeLayout;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final LinearLayout mileageLayout;

  @NonNull
  public final TextView mileageUnit;

  @NonNull
  public final TextView productionYear;

  @NonNull
  public final TextView vin;

  @NonNull
  public final ImageButton vinBtn;

  @NonNull
  public final ImageButton vinEyeBtn;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private VehicleInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView lastSyncTime,
      @NonNull LinearLayout lastSyncTimeLayout, @NonNull TextView mileage,
      @NonNull LinearLayout mileageLayout, @NonNull TextView mileageUnit,
      @NonNull TextView productionYear, @NonNull TextView vin, @NonNull ImageButton vinBtn,
      @NonNull ImageButton vinEyeBtn) {
    this.rootView = rootView;
    this.lastSyncTime = lastSyncTime;
    this.lastSyncTimeLayout = lastSyncTimeLayout;
    this.mileage = mileage;
    this.mileageLayout = mileageLayout;
    this.mileageUnit = mileageUnit;
    this.productionYear = productionYear;
    this.vin = vin;
    this.vinBtn = vinBtn;
    this.vinEyeBtn = vinEyeBtn;
  }

  public static VehicleInfoBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Each text view is checked before its layout here, lastSyncTime before lastSyncTimeLayout,
      // so this order decides which name is reported when both are absent.
      id = ViewIds.lastSyncTime;
      TextView lastSyncTime = ViewBindings.findChildViewById(rootView,id);
      if (lastSyncTime == null) {
        break missingId;
      }

      id = ViewIds.lastSyncTimeLayout;
      LinearLayout lastSyncTimeLayout = ViewBindings.findChildViewById(rootView,id);
      if (lastSyncTimeLayout == null) {
        break missingId;
      }

      id = ViewIds.mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView,id);
      if (mileage == null) {
        break missingId;
      }

      id = ViewIds.mileageLayout;
      LinearLayout mileageLayout = ViewBindings.findChildViewById(rootView,id);
      if (mileageLayout == null) {
        break missingId;
      }

      id = ViewIds.mileageUnit;
      TextView mileageUnit = ViewBindings.findChildViewById(rootView,id);
      if (mileageUnit == null) {
        break missingId;
      }

      id = ViewIds.productionYear;
      TextView productionYear = ViewBindings.findChildViewById(rootView,id);
      if (productionYear == null) {
        break missingId;
      }

      // vin, vinBtn and vinEyeBtn are checked last. For example, a layout lacking only vinEyeBtn
      // passes eight lookups and then reports vinEyeBtn.
      id = ViewIds.vin;
      TextView vin = ViewBindings.findChildViewById(rootView,id);
      if (vin == null) {
        break missingId;
      }

      id = ViewIds.vinBtn;
      ImageButton vinBtn = ViewBindings.findChildViewById(rootView,id);
      if (vinBtn == null) {
        break missingId;
      }

      id = ViewIds.vinEyeBtn;
      ImageButton vinEyeBtn = ViewBindings.findChildViewById(rootView,id);
      if (vinEyeBtn == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout. An included root of another type throws
      // ClassCastException here, after every child was found.
      return new VehicleInfoBinding((LinearLayout) rootView, lastSyncTime, lastSyncTimeLayout,
          mileage, mileageLayout, mileageUnit, productionYear, vin, vinBtn, vinEyeBtn);
    }
    // Reached only through a break. The null return after fail runs only if fail returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static VehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. Otherwise the root is bound the
    // same way whether it is attached or not.
    View root = inflater.inflate(LayoutIds.vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
