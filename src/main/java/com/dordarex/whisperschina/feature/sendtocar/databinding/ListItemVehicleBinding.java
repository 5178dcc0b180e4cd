/*
 * Gives typed access to the vehicle list-item layout: a ConstraintLayout root and six named
 * children, among them a nested ConstraintLayout, four ImageViews and an EdgeTransparentView. Both
 * inflate overloads end in bind, which can also wrap a view the caller already has. bind looks the
 * children up in a fixed order and builds the holder only when every one is found; otherwise it
 * reports the first missing id by resource name. All fields are final and set once in the private
 * constructor.
 */
package com.dordarex.whisperschina.feature.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.EdgeTransparentView;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ListItemVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout defaultVehicle;

  @NonNull
  public final ImageView personalizedSideImage;

  @NonNull
  public final EdgeTransparentView personalizedVehicle;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final ImageView sideImage;

  @NonNull
  public final ImageView smoke;

  private ListItemVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout defaultVehicle, @NonNull ImageView personalizedSideImage,
      @NonNull EdgeTransparentView personalizedVehicle, @NonNull ImageView shadow,
      @NonNull ImageView sideImage, @NonNull ImageView smoke) {
    this.rootView = rootView;
    this.defaultVehicle = defaultVehicle;
    this.personalizedSideImage = personalizedSideImage;
    this.personalizedVehicle = personalizedVehicle;
    this.shadow = shadow;
    this.sideImage = sideImage;
    this.smoke = smoke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent layout params and stays detached, so
    // the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params. Attaching happens in
    // the addView call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.list_item_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVehicleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can name it.
    int id;
    // A failed lookup breaks straight out of this block, so only a complete set reaches the
    // constructor. The order sets which id is reported: if shadow and smoke are both absent, id
    // still holds ViewIds.shadow and smoke is never looked up.
    missingId: {
      id = ViewIds.defaultVehicle;
      ConstraintLayout defaultVehicle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (defaultVehicle == null) {
        break missingId;
      }

      id = ViewIds.personalizedSideImage;
      ImageView personalizedSideImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (personalizedSideImage == null) {
        break missingId;
      }

      id = ViewIds.personalizedVehicle;
      EdgeTransparentView personalizedVehicle =
          (EdgeTransparentView) ViewBindings.findChildViewById(rootView, id);
      if (personalizedVehicle == null) {
        break missingId;
      }

      id = ViewIds.shadow;
      ImageView shadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = ViewIds.sideImage;
      ImageView sideImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sideImage == null) {
        break missingId;
      }

      id = ViewIds.smoke;
      ImageView smoke = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smoke == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of
      // taking the missing-view path.
      return new ListItemVehicleBinding((ConstraintLayout) rootView, defaultVehicle,
          personalizedSideImage, personalizedVehicle, shadow, sideImage, smoke);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
