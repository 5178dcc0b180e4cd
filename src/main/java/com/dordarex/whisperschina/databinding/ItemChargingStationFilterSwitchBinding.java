/*
 * Binds a filter row with a title, a subtitle and an RRToggleSwitch under a ConstraintLayout root.
 * Instances come only from bind, which is reached directly or through inflate. bind checks
 * iv_switch, subTitle and title in that order before calling the private constructor.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.controls.RRToggleSwitch;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * A view binding class for the layout {@code item_charging_station_filter_switch.xml}.
 */
public final class ItemChargingStationFilterSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed with a project class, and bind casts the found view to it, so the layout
   * must declare this exact type or a subclass at this id.
   */
  @NonNull
  public final RRToggleSwitch ivSwitch;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemChargingStationFilterSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRToggleSwitch ivSwitch, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemChargingStationFilterSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChargingStationFilterSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_charging_station_filter_switch, parent, false);
    if (attachToParent) {
      // Runs after inflation, where parent was passed only for layout params. If attachToParent is
      // true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChargingStationFilterSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_switch;
      // If this first lookup fails, id is still ViewIds.iv_switch and the message names it, even
      // when subTitle and title are also absent.
      RRToggleSwitch ivSwitch = (RRToggleSwitch) ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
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

      return new ItemChargingStationFilterSwitchBinding((ConstraintLayout) rootView, ivSwitch,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
