/*
 * Binds a charging history row whose RelativeLayout root holds a title container, five text views
 * and a plain bottom-line view. The static inflate overloads and bind share one path: inflate
 * always finishes by calling bind. bind returns a holder only after all seven lookups succeed.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * A view binding class for the layout {@code item_charging_history_list.xml}.
 */
public final class ItemChargingHistoryListBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, matching the cast applied to the root in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView tvChargingCapacity;

  @NonNull
  public final TextView tvChargingDate;

  @NonNull
  public final TextView tvChargingDescription;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvTotalKwh;

  /**
   * Typed as a plain View, and bind applies no cast to it, so any view class with this id is
   * accepted.
   */
  @NonNull
  public final View vBottomLine;

  private ItemChargingHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView tvChargingCapacity,
      @NonNull TextView tvChargingDate, @NonNull TextView tvChargingDescription,
      @NonNull TextView tvTitleDate, @NonNull TextView tvTotalKwh, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.rlTitleContainer = rlTitleContainer;
    this.tvChargingCapacity = tvChargingCapacity;
    this.tvChargingDate = tvChargingDate;
    this.tvChargingDescription = tvChargingDescription;
    this.tvTitleDate = tvTitleDate;
    this.tvTotalKwh = tvTotalKwh;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemChargingHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChargingHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, because attaching happens in
    // the next step through addView. parent must therefore be non-null whenever attachToParent is
    // set.
    View root = inflater.inflate(LayoutIds.item_charging_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChargingHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break,
    // skipping the constructor. Lookups run in field order and stop at the first null, so ids
    // after it are not checked.
    missingId: {
      id = ViewIds.rl_title_container;
      RelativeLayout rlTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_charging_capacity;
      TextView tvChargingCapacity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChargingCapacity == null) {
        break missingId;
      }

      id = ViewIds.tv_charging_date;
      TextView tvChargingDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChargingDate == null) {
        break missingId;
      }

      id = ViewIds.tv_charging_description;
      TextView tvChargingDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChargingDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_title_date;
      TextView tvTitleDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = ViewIds.tv_total_kwh;
      TextView tvTotalKwh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKwh == null) {
        break missingId;
      }

      id = ViewIds.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new ItemChargingHistoryListBinding((RelativeLayout) rootView, rlTitleContainer,
          tvChargingCapacity, tvChargingDate, tvChargingDescription, tvTitleDate, tvTotalKwh,
          vBottomLine);
    }
    // With seven lookups, a layout that lacks both tv_charging_date and tv_total_kwh reports only
    // tv_charging_date, because the search stops at the third lookup.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
