/*
 * Binds the vehicle detail page, whose ConstraintLayout root combines direct child views with
 * three included sub-layouts. bind finds each child by ID in declaration order. For the album, rsa
 * and vehicleInfo IDs it finds the included root and passes it to VehicleAlbumBinding.bind,
 * VehicleRsaBinding.bind and VehicleInfoBinding.bind, then stores the nested bindings as fields.
 * Callers reach the inner views through those nested bindings, such as album.albumView or
 * vehicleInfo.vin. The other fields cover the telematics button, text, indicator and container,
 * the name view and its frame, the dealer and recall views, a spacer, two plain views and the
 * vehicle view.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.VehicleNameView;
import com.dordarex.whisperschina.home.garage.dealer.VDPDealerView;
import com.dordarex.whisperschina.home.garage.recall.VehicleDetailRecallPillView;
import com.dordarex.whisperschina.home.garage.vehicle.VehicleView;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VehicleCdpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VehicleAlbumBinding album;

  @NonNull
  public final View bottomContentTop;

  @NonNull
  public final View bottomMaskTop;

  @NonNull
  public final VDPDealerView dealers;

  @NonNull
  public final VehicleNameView nameView;

  @NonNull
  public final FrameLayout nameViewContainer;

  @NonNull
  public final VehicleDetailRecallPillView recallPill;

  @NonNull
  public final VehicleRsaBinding rsa;

  @NonNull
  public final Button telematicStateBtn;

  @NonNull
  public final TextView telematicStateDesc;

  @NonNull
  public final ImageView telematicStateIndicator;

  @NonNull
  public final ConstraintLayout telematicStateLayout;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final VehicleInfoBinding vehicleInfo;

  @NonNull
  public final VehicleView vehicleView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleCdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached page root with no parent.
    return inflate(inflater, null, false);
  }

  private VehicleCdpBinding(@NonNull ConstraintLayout rootView, @NonNull VehicleAlbumBinding album,
      @NonNull View bottomContentTop, @NonNull View bottomMaskTop, @NonNull VDPDealerView dealers,
      @NonNull VehicleNameView nameView, @NonNull FrameLayout nameViewContainer,
      @NonNull VehicleDetailRecallPillView recallPill, @NonNull VehicleRsaBinding rsa,
      @NonNull Button telematicStateBtn, @NonNull TextView telematicStateDesc,
      @NonNull ImageView telematicStateIndicator, @NonNull ConstraintLayout telematicStateLayout,
      @NonNull Space topSpace, @NonNull VehicleInfoBinding vehicleInfo,
      @NonNull VehicleView vehicleView) {
    this.rootView = rootView;
    this.album = album;
    this.bottomContentTop = bottomContentTop;
    this.bottomMaskTop = bottomMaskTop;
    this.dealers = dealers;
    this.nameView = nameView;
    this.nameViewContainer = nameViewContainer;
    this.recallPill = recallPill;
    this.rsa = rsa;
    this.telematicStateBtn = telematicStateBtn;
    this.telematicStateDesc = telematicStateDesc;
    this.telematicStateIndicator = telematicStateIndicator;
    this.telematicStateLayout = telematicStateLayout;
    this.topSpace = topSpace;
    this.vehicleInfo = vehicleInfo;
    this.vehicleView = vehicleView;
  }

  public static VehicleCdpBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = ViewIds.album;
      // An included layout is found as a plain View. Its own children are checked by the nested
      // bind, not by this method.
      View albumView = ViewBindings.findChildViewById(rootView,id);
      if (albumView == null) {
        break missingId;
      }
      // If a child inside the album layout is missing, VehicleAlbumBinding.bind reports it under
      // that child's ID, while id here still holds the album ID.
      VehicleAlbumBinding album = VehicleAlbumBinding.bind(albumView);

      id = ViewIds.bottomContentTop;
      View bottomContentTop = ViewBindings.findChildViewById(rootView,id);
      if (bottomContentTop == null) {
        break missingId;
      }

      id = ViewIds.bottomMaskTop;
      View bottomMaskTop = ViewBindings.findChildViewById(rootView,id);
      if (bottomMaskTop == null) {
        break missingId;
      }

      id = ViewIds.dealers;
      VDPDealerView dealers = ViewBindings.findChildViewById(rootView,id);
      if (dealers == null) {
        break missingId;
      }

      id = ViewIds.nameView;
      VehicleNameView nameView = ViewBindings.findChildViewById(rootView,id);
      if (nameView == null) {
        break missingId;
      }

      id = ViewIds.nameViewContainer;
      FrameLayout nameViewContainer = ViewBindings.findChildViewById(rootView,id);
      if (nameViewContainer == null) {
        break missingId;
      }

      id = ViewIds.recallPill;
      VehicleDetailRecallPillView recallPill = ViewBindings.findChildViewById(rootView,id);
      if (recallPill == null) {
        break missingId;
      }

      id = ViewIds.rsa;
      View rsaView = ViewBindings.findChildViewById(rootView,id);
      if (rsaView == null) {
        break missingId;
      }
      // VehicleRsaBinding.bind runs as soon as the rsa root is found, so a nested failure happens
      // before the telematics views are checked.
      VehicleRsaBinding rsa = VehicleRsaBinding.bind(rsaView);

      id = ViewIds.telematicStateBtn;
      Button telematicStateBtn = ViewBindings.findChildViewById(rootView,id);
      if (telematicStateBtn == null) {
        break missingId;
      }

      id = ViewIds.telematicStateDesc;
      TextView telematicStateDesc = ViewBindings.findChildViewById(rootView,id);
      if (telematicStateDesc == null) {
        break missingId;
      }

      id = ViewIds.telematicStateIndicator;
      ImageView telematicStateIndicator = ViewBindings.findChildViewById(rootView,id);
      if (telematicStateIndicator == null) {
        break missingId;
      }

      id = ViewIds.telematicStateLayout;
      ConstraintLayout telematicStateLayout = ViewBindings.findChildViewById(rootView,id);
      if (telematicStateLayout == null) {
        break missingId;
      }

      // The ID is top_space while the field is topSpace, so a failure here reports the snake-case
      // resource name.
      id = ViewIds.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView,id);
      if (topSpace == null) {
        break missingId;
      }

      id = ViewIds.vehicleInfo;
      View vehicleInfoView = ViewBindings.findChildViewById(rootView,id);
      if (vehicleInfoView == null) {
        break missingId;
      }
      // VehicleInfoBinding.bind casts this included root to LinearLayout, so the include must
      // resolve to a LinearLayout root.
      VehicleInfoBinding vehicleInfo = VehicleInfoBinding.bind(vehicleInfoView);

      id = ViewIds.vehicleView;
      VehicleView vehicleView = ViewBindings.findChildViewById(rootView,id);
      if (vehicleView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups and the three nested binds have returned. rootView
      // itself must be a ConstraintLayout for the cast.
      return new VehicleCdpBinding((ConstraintLayout) rootView, album, bottomContentTop, bottomMaskTop, dealers,
          nameView, nameViewContainer, recallPill, rsa, telematicStateBtn, telematicStateDesc,
          telematicStateIndicator, telematicStateLayout, topSpace, vehicleInfo, vehicleView);
    }
    // id names the outer lookup that failed. For example, with album and bottomContentTop present
    // but bottomMaskTop absent, the message carries bottomMaskTop's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static VehicleCdpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The detail root is inflated detached and, when requested, added to parent before bind walks
    // it. attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.vehicle_cdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
