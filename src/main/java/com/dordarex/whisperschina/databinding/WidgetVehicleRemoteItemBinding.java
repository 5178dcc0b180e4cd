/*
 * Binds the widget_vehicle_remote_item layout and keeps typed references to its two
 * AppCompatImageView children, icon and image_loading. inflate inflates the layout, optionally
 * attaches it to parent, and calls bind, which looks up icon first and then image_loading and
 * builds the object only if both exist; otherwise it reports the first missing ID through
 * BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetVehicleRemoteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView imageLoading;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private WidgetVehicleRemoteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView imageLoading) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageLoading = imageLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVehicleRemoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVehicleRemoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams of the parent's type without
    // adding it yet.
    View root = inflater.inflate(LayoutIds.widget_vehicle_remote_item, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static WidgetVehicleRemoteItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = ViewIds.icon;
      // The cast throws ClassCastException if the view with this ID is not an AppCompatImageView.
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.image_loading;
      AppCompatImageView imageLoading = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLoading == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding another root type throws.
      return new WidgetVehicleRemoteItemBinding((ConstraintLayout) rootView, icon, imageLoading);
    }
    // id still holds the failing lookup's ID, so if icon is found but image_loading is not, the
    // message names image_loading.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally.
    return null;
  }
}
