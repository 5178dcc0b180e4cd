/*
 * Wraps an inflated dialog layout, rooted in a ConstraintLayout, that adds an address block of
 * text, icon and container to the buttons, title, tab strips and ViewPager2 pager. inflate builds
 * the tree from LayoutIds.dialog_select_vehicle_to_send and calls bind. bind searches for eleven
 * required children one after another and constructs the instance only if all are found. Otherwise
 * it reports the first missing id through BindingFailures.fail. bind can also be applied directly
 * to a view tree that was inflated elsewhere.
 */
package com.dordarex.whisperschina.feature.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dordarex.whisperschina.feature.sendtocar.VehicleTabLayout;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectVehicleToSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout vehicleListContainer;

  @NonNull
  public final VehicleTabLayout vehicleTabLayout;

  @NonNull
  public final ViewPager2 vehicles;

  /**
   * Private, so instances come only from bind, after each of the eleven children has been found.
   * The fields are final and keep those references for the binding's life.
   */
  private DialogSelectVehicleToSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView addressTitle, @NonNull Button cancelBtn,
      @NonNull ImageView locationIcon, @NonNull ConstraintLayout locationLayout,
      @NonNull Button sendBtn, @NonNull TabLayout tabs, @NonNull TextView title,
      @NonNull ConstraintLayout vehicleListContainer, @NonNull VehicleTabLayout vehicleTabLayout,
      @NonNull ViewPager2 vehicles) {
    this.rootView = rootView;
    this.address = address;
    this.addressTitle = addressTitle;
    this.cancelBtn = cancelBtn;
    this.locationIcon = locationIcon;
    this.locationLayout = locationLayout;
    this.sendBtn = sendBtn;
    this.tabs = tabs;
    this.title = title;
    this.vehicleListContainer = vehicleListContainer;
    this.vehicleTabLayout = vehicleTabLayout;
    this.vehicles = vehicles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectVehicleToSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectVehicleToSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false during inflation. When attachToParent is true the root is added
    // with addView afterwards, which needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.dialog_select_vehicle_to_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectVehicleToSendBinding bind(@NonNull View rootView) {
    int id;
    // Every step overwrites id before its search, so when a lookup returns null the break carries
    // that id out of the block. If address and addressTitle exist but cancelBtn does not, the
    // message names cancelBtn and the remaining eight lookups are skipped.
    missingId: {
      id = ViewIds.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = ViewIds.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = ViewIds.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ViewIds.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = ViewIds.locationLayout;
      ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = ViewIds.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.vehicleListContainer;
      ConstraintLayout vehicleListContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListContainer == null) {
        break missingId;
      }

      id = ViewIds.vehicleTabLayout;
      VehicleTabLayout vehicleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTabLayout == null) {
        break missingId;
      }

      id = ViewIds.vehicles;
      ViewPager2 vehicles = ViewBindings.findChildViewById(rootView, id);
      if (vehicles == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven children are found. A root of
      // another type throws ClassCastException at this point.
      return new DialogSelectVehicleToSendBinding((ConstraintLayout) rootView, address, addressTitle,
          cancelBtn, locationIcon, locationLayout, sendBtn, tabs, title, vehicleListContainer,
          vehicleTabLayout, vehicles);
    }
    // getResourceName converts the numeric id to a package:type/entry string. The text after the
    // colon in the message therefore reads like id/vehicles when the pager is the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "
        .concat(missingId));
    return null;
  }
}
