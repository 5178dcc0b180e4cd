/*
 * Binds a filter group item: a ConstraintLayout root with a header layout, title and description
 * text views, a show button and a RecyclerView held as gridView. The two inflate overloads produce
 * a root from the layout resource and always pass it to bind. bind resolves the five children in
 * order and builds the holder only when none of them is null.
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
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * A view binding class for the layout {@code item_charging_station_filter_group.xml}.
 */
public final class ItemChargingStationFilterGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnShow;

  @NonNull
  public final TextView description;

  /**
   * Typed as RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView title;

  private ItemChargingStationFilterGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnShow, @NonNull TextView description, @NonNull RecyclerView gridView,
      @NonNull ConstraintLayout layoutHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.description = description;
    this.gridView = gridView;
    this.layoutHeader = layoutHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemChargingStationFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so it never reaches addView and needs
    // no container.
    return inflate(inflater, null, false);
  }

  public static ItemChargingStationFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_charging_station_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere. That view must be a ConstraintLayout and contain views of
   * the expected classes at all five ids. A wrong class throws ClassCastException, and an absent
   * id sends the null check to the failure path.
   */
  public static ItemChargingStationFilterGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_show;
      ImageButton btnShow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.gridView;
      RecyclerView gridView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemChargingStationFilterGroupBinding((ConstraintLayout) rootView, btnShow,
          description, gridView, layoutHeader, title);
    }
    // id holds whichever lookup came up null. If btn_show and description are found but gridView
    // is not, the message is built from the resource name of ViewIds.gridView.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
