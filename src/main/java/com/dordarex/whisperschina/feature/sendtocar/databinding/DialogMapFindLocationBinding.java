/*
 * Wraps an inflated dialog layout, rooted in a ConstraintLayout, as final fields for its buttons,
 * title, tab strips, container and ViewPager2 pager, each found by id. inflate builds the tree
 * from LayoutIds.dialog_map_find_location and delegates to bind. bind searches for seven required
 * children in a fixed order and creates the instance only if every one is present. It reports the
 * first absent id through BindingFailures.fail. The fields are final, so a binding keeps pointing
 * at the views of the tree it was built from.
 */
package com.dordarex.whisperschina.feature.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class DialogMapFindLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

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

  private DialogMapFindLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button sendBtn, @NonNull TabLayout tabs,
      @NonNull TextView title, @NonNull ConstraintLayout vehicleListContainer,
      @NonNull VehicleTabLayout vehicleTabLayout, @NonNull ViewPager2 vehicles) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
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
  public static DialogMapFindLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapFindLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent is used only for layout params, and a later
    // addView attaches the view when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_map_find_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapFindLocationBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in declaration order and reuse one id variable, so a break leaves id
    // naming the first missing view. For example, if cancelBtn, sendBtn and tabs are found but
    // title is not, id is ViewIds.title and the later four views are never searched.
    missingId: {
      id = ViewIds.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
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
      // findChildViewById is generic, so its result is cast to VehicleTabLayout at this
      // assignment. A view with this id but a different class throws ClassCastException here
      // instead of reaching the missing-id message.
      VehicleTabLayout vehicleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTabLayout == null) {
        break missingId;
      }

      id = ViewIds.vehicles;
      ViewPager2 vehicles = ViewBindings.findChildViewById(rootView, id);
      if (vehicles == null) {
        break missingId;
      }

      return new DialogMapFindLocationBinding((ConstraintLayout) rootView, cancelBtn, sendBtn, tabs,
          title, vehicleListContainer, vehicleTabLayout, vehicles);
    }
    // Only the first missing id is turned into a name, in package:type/entry form. If several
    // views are absent, the later ones go unreported until the first is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "
        .concat(missingId));
    return null;
  }
}
