/*
 * Maps an inflated fragment_vehicle_finder view tree onto seventeen typed fields, including a
 * VehicleFinderMapView, a LocationButtonView, several text and image views, and a toolbar. An
 * inflate overload builds the tree from LayoutIds and passes its root to bind, the only caller of
 * the private constructor. bind looks up each view by its ViewIds constant in the same order as
 * the constructor parameters. It stops at the first one that is absent, so one failed lookup means
 * no binding and a single reported id.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.home.garage.location.LocationButtonView;
import com.dordarex.whisperschina.home.garage.location.VehicleFinderMapView;
import com.dordarex.whisperschina.uikit.button.RRTextButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * As a ViewBinding it exposes the root through getRoot. The seventeen public fields give direct,
 * already-cast access to the children and cannot be reassigned.
 */
public final class FragmentVehicleFinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout bottomPopup;

  @NonNull
  public final RRTextButton clickToRefreshBtn;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final ImageView ivLocationInaccuracyTip;

  @NonNull
  public final ConstraintLayout layoutLocationUpdate;

  @NonNull
  public final LocationButtonView locationButtonView;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final VehicleFinderMapView mapView;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView navToMapBtn;

  @NonNull
  public final ImageView s2cBtn;

  /**
   * Declared as a plain View, so bind stores the lookup result without a cast and accepts any view
   * class under this id.
   */
  @NonNull
  public final View s2cDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLastUpdateTime;

  @NonNull
  public final TextView tvLocationInaccuracyTip;

  /**
   * Takes the root and the seventeen views in lookup order. Only bind calls it, and only once each
   * argument is known to be non-null.
   */
  private FragmentVehicleFinderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ConstraintLayout bottomPopup, @NonNull RRTextButton clickToRefreshBtn,
      @NonNull LinearLayout firstRow, @NonNull ImageView ivLocationInaccuracyTip,
      @NonNull ConstraintLayout layoutLocationUpdate,
      @NonNull LocationButtonView locationButtonView, @NonNull ImageView locationIcon,
      @NonNull VehicleFinderMapView mapView, @NonNull LinearLayout menuLayout, @NonNull TextView name,
      @NonNull ImageView navToMapBtn, @NonNull ImageView s2cBtn, @NonNull View s2cDivider,
      @NonNull Toolbar toolbar, @NonNull TextView tvLastUpdateTime,
      @NonNull TextView tvLocationInaccuracyTip) {
    this.rootView = rootView;
    this.address = address;
    this.bottomPopup = bottomPopup;
    this.clickToRefreshBtn = clickToRefreshBtn;
    this.firstRow = firstRow;
    this.ivLocationInaccuracyTip = ivLocationInaccuracyTip;
    this.layoutLocationUpdate = layoutLocationUpdate;
    this.locationButtonView = locationButtonView;
    this.locationIcon = locationIcon;
    this.mapView = mapView;
    this.menuLayout = menuLayout;
    this.name = name;
    this.navToMapBtn = navToMapBtn;
    this.s2cBtn = s2cBtn;
    this.s2cDivider = s2cDivider;
    this.toolbar = toolbar;
    this.tvLastUpdateTime = tvLastUpdateTime;
    this.tvLocationInaccuracyTip = tvLocationInaccuracyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so layout_ attributes on the root element have no
   * container to resolve against; the caller adds getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentVehicleFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while attachToRoot stays false. The explicit
    // addView below attaches it only when the caller asked, and the binding is built from root in
    // both cases.
    View root = inflater.inflate(LayoutIds.fragment_vehicle_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleFinderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in constructor order, and the first null ends the scan. For example, if address
    // through menuLayout are found but name is not, id holds ViewIds.name when the break fires,
    // and navToMapBtn and the later views are never searched.
    missingId: {
      id = ViewIds.address;
      // Each cast relies on the layout's class for that id: a view of a different class under the
      // same id throws ClassCastException rather than being reported as missing.
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = ViewIds.bottomPopup;
      ConstraintLayout bottomPopup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = ViewIds.clickToRefreshBtn;
      RRTextButton clickToRefreshBtn = (RRTextButton) ViewBindings.findChildViewById(rootView, id);
      if (clickToRefreshBtn == null) {
        break missingId;
      }

      id = ViewIds.firstRow;
      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ViewIds.iv_location_inaccuracy_tip;
      ImageView ivLocationInaccuracyTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocationInaccuracyTip == null) {
        break missingId;
      }

      id = ViewIds.layout_location_update;
      ConstraintLayout layoutLocationUpdate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationUpdate == null) {
        break missingId;
      }

      id = ViewIds.locationButtonView;
      LocationButtonView locationButtonView = (LocationButtonView) ViewBindings.findChildViewById(rootView, id);
      if (locationButtonView == null) {
        break missingId;
      }

      id = ViewIds.locationIcon;
      ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = ViewIds.mapView;
      VehicleFinderMapView mapView = (VehicleFinderMapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = ViewIds.menuLayout;
      LinearLayout menuLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = ViewIds.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.navToMapBtn;
      ImageView navToMapBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navToMapBtn == null) {
        break missingId;
      }

      id = ViewIds.s2cBtn;
      ImageView s2cBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (s2cBtn == null) {
        break missingId;
      }

      id = ViewIds.s2c_divider;
      View s2cDivider = ViewBindings.findChildViewById(rootView, id);
      if (s2cDivider == null) {
        break missingId;
      }

      // ViewIds.toolbar is also used by other bindings here; that does not clash because every
      // lookup searches only under this rootView.
      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_lastUpdateTime;
      TextView tvLastUpdateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateTime == null) {
        break missingId;
      }

      id = ViewIds.tv_location_inaccuracy_tip;
      TextView tvLocationInaccuracyTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInaccuracyTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // class throws here instead of reaching the failure message.
      return new FragmentVehicleFinderBinding((ConstraintLayout) rootView, address, bottomPopup,
          clickToRefreshBtn, firstRow, ivLocationInaccuracyTip, layoutLocationUpdate,
          locationButtonView, locationIcon, mapView, menuLayout, name, navToMapBtn, s2cBtn,
          s2cDivider, toolbar, tvLastUpdateTime, tvLocationInaccuracyTip);
    }
    // getResourceName converts the id left by the break into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns normally.
    return null;
  }
}
