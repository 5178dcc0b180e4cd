/*
 * Binds a filter segment item whose LinearLayout root wraps a ConstraintLayout container and title
 * and subtitle text views. bind is the single place where the holder is built. The inflate
 * overloads feed it a fresh root, and it returns an instance only when all three children are
 * found.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * A view binding class for the layout {@code item_charging_station_filter_segment.xml}.
 */
public final class ItemChargingStationFilterSegmentBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so bind casts to that type, and a layout with another root
   * class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemChargingStationFilterSegmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutContainer, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemChargingStationFilterSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChargingStationFilterSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root to cast it. addView then attaches it only when the caller asks.
    View root = inflater.inflate(LayoutIds.item_charging_station_filter_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChargingStationFilterSegmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.layout_container;
      ConstraintLayout layoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = ViewIds.subTitle;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemChargingStationFilterSegmentBinding((LinearLayout) rootView, layoutContainer,
          subTitle, title);
    }
    // Only a break from the labeled block reaches here. The name passed on is that of the id held
    // in id at that moment: layout_container, subTitle or title.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
