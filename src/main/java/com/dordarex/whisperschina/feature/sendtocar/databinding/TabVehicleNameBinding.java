/*
 * Holds a FrameLayout-rooted tab layout and its single VehicleNameView child. The holder comes
 * from inflating the layout through either overload or from binding an existing view. bind builds
 * the holder only when that child is found under the root; otherwise it reports the id's resource
 * name.
 */
package com.dordarex.whisperschina.feature.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordarex.whisperschina.core.base.baseview.VehicleNameView;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TabVehicleNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VehicleNameView name;

  private TabVehicleNameBinding(@NonNull FrameLayout rootView, @NonNull VehicleNameView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabVehicleNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabVehicleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params. Attaching is left to addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(LayoutIds.tab_vehicle_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabVehicleNameBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can name it.
    int id;
    missingId: {
      id = ViewIds.name;
      VehicleNameView name = (VehicleNameView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reaching this line means name was found. The root must also be a FrameLayout, or the cast
      // throws ClassCastException.
      return new TabVehicleNameBinding((FrameLayout) rootView, name);
    }
    // The message carries the resource name of the id, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
