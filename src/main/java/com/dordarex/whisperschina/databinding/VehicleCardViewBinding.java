/*
 * Binds the garage vehicle card: a ConstraintLayout root holding the cover image and its edge
 * mask, an inner card container, health and recall pills, a logo, a telematics state button, a
 * back image and the vehicle name view. inflate reads the layout resource and passes the root to
 * bind. bind resolves all nine children by ID in declaration order before calling the private
 * constructor. A binding is built only when every lookup succeeds, so its final fields refer to
 * the views of that one inflated tree for the binding's lifetime.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.VehicleNameView;
import com.dordarex.whisperschina.home.garage.recall.VehicleCardRecallPillView;
import com.dordarex.whisperschina.home.garage.status.healthcondition.VehicleHealthPill;
import com.dordarex.whisperschina.widget.EdgeTransparentView;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VehicleCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  /**
   * Typed as EdgeTransparentView, so the view found at this ID must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final EdgeTransparentView coverImageMask;

  @NonNull
  public final ConstraintLayout garageCard;

  @NonNull
  public final VehicleHealthPill healthPill;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final VehicleCardRecallPillView recallPill;

  @NonNull
  public final Button telematicState;

  @NonNull
  public final ImageView vehicleImageBack;

  @NonNull
  public final VehicleNameView vehicleNameView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private VehicleCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull EdgeTransparentView coverImageMask,
      @NonNull ConstraintLayout garageCard, @NonNull VehicleHealthPill healthPill,
      @NonNull ImageView logo, @NonNull VehicleCardRecallPillView recallPill,
      @NonNull Button telematicState, @NonNull ImageView vehicleImageBack,
      @NonNull VehicleNameView vehicleNameView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.coverImageMask = coverImageMask;
    this.garageCard = garageCard;
    this.healthPill = healthPill;
    this.logo = logo;
    this.recallPill = recallPill;
    this.telematicState = telematicState;
    this.vehicleImageBack = vehicleImageBack;
    this.vehicleNameView = vehicleNameView;
  }

  public static VehicleCardViewBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The check order matches the field order. When several views are absent, only the first in
      // this sequence is reported.
      id = ViewIds.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView,id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.coverImageMask;
      EdgeTransparentView coverImageMask = ViewBindings.findChildViewById(rootView,id);
      if (coverImageMask == null) {
        break missingId;
      }

      id = ViewIds.garageCard;
      ConstraintLayout garageCard = ViewBindings.findChildViewById(rootView,id);
      if (garageCard == null) {
        break missingId;
      }

      id = ViewIds.healthPill;
      VehicleHealthPill healthPill = ViewBindings.findChildViewById(rootView,id);
      if (healthPill == null) {
        break missingId;
      }

      id = ViewIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView,id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.recallPill;
      VehicleCardRecallPillView recallPill = ViewBindings.findChildViewById(rootView,id);
      if (recallPill == null) {
        break missingId;
      }

      id = ViewIds.telematicState;
      Button telematicState = ViewBindings.findChildViewById(rootView,id);
      if (telematicState == null) {
        break missingId;
      }

      // The resource ID uses the snake-case name vehicle_image_back while the field is camelCase,
      // so a missing view is reported under the snake-case name.
      id = ViewIds.vehicle_image_back;
      ImageView vehicleImageBack = ViewBindings.findChildViewById(rootView,id);
      if (vehicleImageBack == null) {
        break missingId;
      }

      id = ViewIds.vehicleNameView;
      VehicleNameView vehicleNameView = ViewBindings.findChildViewById(rootView,id);
      if (vehicleNameView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. garageCard is a separate ConstraintLayout
      // found below it.
      return new VehicleCardViewBinding((ConstraintLayout) rootView, coverImage, coverImageMask,
          garageCard, healthPill, logo, recallPill, telematicState, vehicleImageBack,
          vehicleNameView);
    }
    // getResourceName turns the int ID back into its package-qualified name for the message. The
    // return after fail is reached only if fail returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static VehicleCardViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vehicle_card_view, parent, false);
    // Requires a non-null parent when attachToParent is true. The root is added before bind runs,
    // so a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
