/*
 * Collects typed references to the fourteen required views of the fragment_charging_station
 * layout. Its root is a ConstraintLayout, and its children include several app-specific view
 * classes and a nested LayoutChargeStationToolBarBinding. inflate builds the tree from the layout
 * resource and passes the root to bind. bind resolves each id in a fixed order, wraps
 * toobar_layout in its own binding, and then constructs the object. If any lookup fails, it stops
 * and sends the first missing id's resource name to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.home.garage.chargingstation.CategoryMultipleChoiceView;
import com.dordarex.whisperschina.home.garage.chargingstation.detail.ChargingStationDetailPopUpView;
import com.dordarex.whisperschina.home.garage.chargingstation.list.ChargeStationRecyclerView;
import com.dordarex.whisperschina.home.garage.chargingstation.map.ChargingStationMapView;
import com.dordarex.whisperschina.home.garage.location.LocationButtonView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentChargingStationBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as ConstraintLayout. It is a separate view from filterLayout,
   * which is a ConstraintLayout as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundTop;

  @NonNull
  public final ImageView buttonLegend;

  @NonNull
  public final TextView buttonSearchThisArea;

  @NonNull
  public final CategoryMultipleChoiceView categoryChoiceView;

  @NonNull
  public final ChargingStationDetailPopUpView chargeStationDetailLayout;

  @NonNull
  public final View errorView;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ImageButton icFilter;

  @NonNull
  public final LinearLayout layoutLegend;

  @NonNull
  public final LocationButtonView locationButtonView;

  @NonNull
  public final ChargingStationMapView mapView;

  @NonNull
  public final ChargeStationRecyclerView resultLayout;

  /**
   * This field holds a binding object rather than a view. bind creates it from the toobar_layout
   * view through LayoutChargeStationToolBarBinding.bind.
   */
  @NonNull
  public final LayoutChargeStationToolBarBinding toobarLayout;

  @NonNull
  public final View viewDot;

  /**
   * The constructor is private and takes the root plus fourteen parts. bind calls it only after
   * every lookup has returned non-null.
   */
  private FragmentChargingStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundTop, @NonNull ImageView buttonLegend,
      @NonNull TextView buttonSearchThisArea, @NonNull CategoryMultipleChoiceView categoryChoiceView,
      @NonNull ChargingStationDetailPopUpView chargeStationDetailLayout, @NonNull View errorView,
      @NonNull ConstraintLayout filterLayout, @NonNull ImageButton icFilter,
      @NonNull LinearLayout layoutLegend, @NonNull LocationButtonView locationButtonView,
      @NonNull ChargingStationMapView mapView, @NonNull ChargeStationRecyclerView resultLayout,
      @NonNull LayoutChargeStationToolBarBinding toobarLayout, @NonNull View viewDot) {
    this.rootView = rootView;
    this.backgroundTop = backgroundTop;
    this.buttonLegend = buttonLegend;
    this.buttonSearchThisArea = buttonSearchThisArea;
    this.categoryChoiceView = categoryChoiceView;
    this.chargeStationDetailLayout = chargeStationDetailLayout;
    this.errorView = errorView;
    this.filterLayout = filterLayout;
    this.icFilter = icFilter;
    this.layoutLegend = layoutLegend;
    this.locationButtonView = locationButtonView;
    this.mapView = mapView;
    this.resultLayout = resultLayout;
    this.toobarLayout = toobarLayout;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout params from and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root. Attaching is
    // left to addView, which throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(LayoutIds.fragment_charging_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChargingStationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in the same order as the fields are declared. When several views are
    // missing, the earliest one in this order is the one reported.
    missingId: {
      id = ViewIds.background_top;
      View backgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTop == null) {
        break missingId;
      }

      id = ViewIds.button_legend;
      ImageView buttonLegend = ViewBindings.findChildViewById(rootView, id);
      if (buttonLegend == null) {
        break missingId;
      }

      id = ViewIds.button_search_this_area;
      TextView buttonSearchThisArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchThisArea == null) {
        break missingId;
      }

      id = ViewIds.categoryChoiceView;
      CategoryMultipleChoiceView categoryChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (categoryChoiceView == null) {
        break missingId;
      }

      id = ViewIds.charge_station_detail_layout;
      ChargingStationDetailPopUpView chargeStationDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeStationDetailLayout == null) {
        break missingId;
      }

      id = ViewIds.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.filter_layout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = ViewIds.ic_filter;
      ImageButton icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }

      id = ViewIds.layout_legend;
      LinearLayout layoutLegend = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegend == null) {
        break missingId;
      }

      id = ViewIds.locationButtonView;
      LocationButtonView locationButtonView = ViewBindings.findChildViewById(rootView, id);
      if (locationButtonView == null) {
        break missingId;
      }

      id = ViewIds.mapView;
      // The lookup is typed as ChargingStationMapView, so the view with this id has to be that
      // class. A different class would fail at the assignment with a ClassCastException rather
      // than being reported as missing.
      ChargingStationMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = ViewIds.result_layout;
      ChargeStationRecyclerView resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = ViewIds.toobar_layout;
      // The toolbar view must be found as a plain View before it is passed to the nested binding's
      // bind on the next step.
      View toobarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toobarLayout == null) {
        break missingId;
      }
      LayoutChargeStationToolBarBinding binding_toobarLayout = LayoutChargeStationToolBarBinding.bind(toobarLayout);

      id = ViewIds.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentChargingStationBinding((ConstraintLayout) rootView, backgroundTop,
          buttonLegend, buttonSearchThisArea, categoryChoiceView, chargeStationDetailLayout,
          errorView, filterLayout, icFilter, layoutLegend, locationButtonView, mapView,
          resultLayout, binding_toobarLayout, viewDot);
    }
    // For example, if the first ten lookups succeed but mapView is absent, id is ViewIds.mapView.
    // result_layout, toobar_layout and view_dot are never looked up, and the message carries only
    // mapView's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
