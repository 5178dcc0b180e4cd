/*
 * Binds the vehicle telematic layout to typed fields, so callers can reach its buttons, pills,
 * name and status views and five nested sub-layout bindings without looking them up. The two
 * inflate methods build the view hierarchy and pass its root to bind, which can also wrap a root
 * that was inflated elsewhere. bind looks up each required child by id in a fixed order and wraps
 * each included sub-layout in its own binding class as soon as it is found. Only after every
 * lookup succeeds does bind construct the instance, whose fields are final and set once. A missing
 * child stops the lookups, and the resource name of its id goes to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.VehicleNameView;
import com.dordarex.whisperschina.home.garage.dealer.VDPDealerView;
import com.dordarex.whisperschina.home.garage.recall.VehicleDetailRecallPillView;
import com.dordarex.whisperschina.home.garage.service.WallBoxCardView;
import com.dordarex.whisperschina.home.garage.status.healthcondition.VehicleDetailHealthPillView;
import com.dordarex.whisperschina.home.garage.vehicle.VehicleView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, because the constructor is private. Each field therefore points
 * at a view that existed under the root when bind ran.
 */
public final class VehicleTelematicBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout. It is kept private
   * and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * VehicleAlbumBinding.bind builds this from the child with the album id. Views inside the
   * included album layout are reached through this object, not through fields of this class.
   */
  @NonNull
  public final VehicleAlbumBinding album;

  /**
   * bind only checks that this view and bottomMaskTop exist. Because they are typed as plain View,
   * a view of any class under their ids passes.
   */
  @NonNull
  public final View bottomContentTop;

  @NonNull
  public final View bottomMaskTop;

  @NonNull
  public final LinearLayout chargingStationBtn;

  @NonNull
  public final TextView clickToRefreshBtn;

  @NonNull
  public final VDPDealerView dealers;

  @NonNull
  public final VehicleDetailHealthPillView healthPill;

  /**
   * Like album, this is the nested binding for an included layout. lsc, rsa,
   * rsaChargestationLayout and vehicleInfo are all built by their own bind methods during this
   * class's bind.
   */
  @NonNull
  public final VehicleLscBinding lsc;

  @NonNull
  public final VehicleNameView nameView;

  @NonNull
  public final FrameLayout nameViewContainer;

  @NonNull
  public final VehicleDetailRecallPillView recallPill;

  @NonNull
  public final VehicleRsaBinding rsa;

  @NonNull
  public final LinearLayout rsaBtn;

  @NonNull
  public final LayoutVehicleDetailServiceRsaChargestationBinding rsaChargestationLayout;

  @NonNull
  public final LinearLayout rsaUserguideLayout;

  @NonNull
  public final FrameLayout toastContainer;

  @NonNull
  public final LinearLayout userManualBtn;

  @NonNull
  public final View vehicleClickHolder;

  @NonNull
  public final VehicleInfoBinding vehicleInfo;

  /**
   * The field is typed TextSwitcher, so the layout must place a TextSwitcher or a subclass under
   * this id. A view of another class fails the cast in bind.
   */
  @NonNull
  public final TextSwitcher vehicleStatus;

  @NonNull
  public final VehicleView vehicleView;

  @NonNull
  public final WallBoxCardView wallboxBtn;

  @NonNull
  public final LinearLayout wallboxChargestationLayout;

  /**
   * Only bind calls this, after every lookup has succeeded. None of the arguments can be null
   * here.
   */
  private VehicleTelematicBinding(@NonNull ConstraintLayout rootView,
      @NonNull VehicleAlbumBinding album, @NonNull View bottomContentTop,
      @NonNull View bottomMaskTop, @NonNull LinearLayout chargingStationBtn,
      @NonNull TextView clickToRefreshBtn, @NonNull VDPDealerView dealers,
      @NonNull VehicleDetailHealthPillView healthPill, @NonNull VehicleLscBinding lsc,
      @NonNull VehicleNameView nameView, @NonNull FrameLayout nameViewContainer,
      @NonNull VehicleDetailRecallPillView recallPill, @NonNull VehicleRsaBinding rsa,
      @NonNull LinearLayout rsaBtn,
      @NonNull LayoutVehicleDetailServiceRsaChargestationBinding rsaChargestationLayout,
      @NonNull LinearLayout rsaUserguideLayout, @NonNull FrameLayout toastContainer,
      @NonNull LinearLayout userManualBtn, @NonNull View vehicleClickHolder,
      @NonNull VehicleInfoBinding vehicleInfo, @NonNull TextSwitcher vehicleStatus,
      @NonNull VehicleView vehicleView, @NonNull WallBoxCardView wallboxBtn,
      @NonNull LinearLayout wallboxChargestationLayout) {
    this.rootView = rootView;
    this.album = album;
    this.bottomContentTop = bottomContentTop;
    this.bottomMaskTop = bottomMaskTop;
    this.chargingStationBtn = chargingStationBtn;
    this.clickToRefreshBtn = clickToRefreshBtn;
    this.dealers = dealers;
    this.healthPill = healthPill;
    this.lsc = lsc;
    this.nameView = nameView;
    this.nameViewContainer = nameViewContainer;
    this.recallPill = recallPill;
    this.rsa = rsa;
    this.rsaBtn = rsaBtn;
    this.rsaChargestationLayout = rsaChargestationLayout;
    this.rsaUserguideLayout = rsaUserguideLayout;
    this.toastContainer = toastContainer;
    this.userManualBtn = userManualBtn;
    this.vehicleClickHolder = vehicleClickHolder;
    this.vehicleInfo = vehicleInfo;
    this.vehicleStatus = vehicleStatus;
    this.vehicleView = vehicleView;
    this.wallboxBtn = wallboxBtn;
    this.wallboxChargestationLayout = wallboxChargestationLayout;
  }

  /**
   * Returns the layout's outer ConstraintLayout. This is the view a caller adds to a window or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params from a container, and it is left
   * unattached.
   */
  @NonNull
  public static VehicleTelematicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleTelematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build layout params of the
    // parent's type. Attaching is left to the next step, and the call returns the layout's own
    // root rather than the parent.
    View root = inflater.inflate(LayoutIds.vehicle_telematic, parent, false);
    // parent.addView is called directly, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout. ViewBindings.findChildViewById
   * searches only the views below it, never the root itself.
   */
  @NonNull
  public static VehicleTelematicBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before every lookup. When a break happens, it holds exactly the id that
      // failed.
      id = ViewIds.album;
      View album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }
      // The nested bind runs at once. A view missing inside the album layout is therefore reported
      // by VehicleAlbumBinding before any later child of this layout is checked.
      VehicleAlbumBinding albumBinding = VehicleAlbumBinding.bind(album);

      id = ViewIds.bottomContentTop;
      View bottomContentTop = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentTop == null) {
        break missingId;
      }

      id = ViewIds.bottomMaskTop;
      View bottomMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (bottomMaskTop == null) {
        break missingId;
      }

      id = ViewIds.chargingStationBtn;
      // findChildViewById is generic, so this assignment casts the result to LinearLayout. A view
      // of a different class under this id throws ClassCastException instead of breaking out.
      LinearLayout chargingStationBtn = ViewBindings.findChildViewById(rootView, id);
      if (chargingStationBtn == null) {
        break missingId;
      }

      id = ViewIds.clickToRefreshBtn;
      TextView clickToRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (clickToRefreshBtn == null) {
        break missingId;
      }

      id = ViewIds.dealers;
      VDPDealerView dealers = ViewBindings.findChildViewById(rootView, id);
      if (dealers == null) {
        break missingId;
      }

      id = ViewIds.healthPill;
      VehicleDetailHealthPillView healthPill = ViewBindings.findChildViewById(rootView, id);
      if (healthPill == null) {
        break missingId;
      }

      id = ViewIds.lsc;
      View lsc = ViewBindings.findChildViewById(rootView, id);
      if (lsc == null) {
        break missingId;
      }
      // The lsc child is wrapped right away, so its inner views are validated before nameView is
      // looked up.
      VehicleLscBinding lscBinding = VehicleLscBinding.bind(lsc);

      id = ViewIds.nameView;
      VehicleNameView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = ViewIds.nameViewContainer;
      FrameLayout nameViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameViewContainer == null) {
        break missingId;
      }

      id = ViewIds.recallPill;
      VehicleDetailRecallPillView recallPill = ViewBindings.findChildViewById(rootView, id);
      if (recallPill == null) {
        break missingId;
      }

      id = ViewIds.rsa;
      View rsa = ViewBindings.findChildViewById(rootView, id);
      if (rsa == null) {
        break missingId;
      }
      VehicleRsaBinding rsaBinding = VehicleRsaBinding.bind(rsa);

      id = ViewIds.rsaBtn;
      LinearLayout rsaBtn = ViewBindings.findChildViewById(rootView, id);
      if (rsaBtn == null) {
        break missingId;
      }

      // The resource id is written in snake case. The field it fills is the camelCase form,
      // rsaChargestationLayout.
      id = ViewIds.rsa_chargestation_layout;
      View rsaChargestationLayout = ViewBindings.findChildViewById(rootView, id);
      if (rsaChargestationLayout == null) {
        break missingId;
      }
      // The field holds this nested binding, not the raw child view found just above.
      LayoutVehicleDetailServiceRsaChargestationBinding rsaChargestationLayoutBinding = LayoutVehicleDetailServiceRsaChargestationBinding.bind(rsaChargestationLayout);

      id = ViewIds.rsa_userguide_layout;
      LinearLayout rsaUserguideLayout = ViewBindings.findChildViewById(rootView, id);
      if (rsaUserguideLayout == null) {
        break missingId;
      }

      id = ViewIds.toastContainer;
      FrameLayout toastContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      id = ViewIds.userManualBtn;
      LinearLayout userManualBtn = ViewBindings.findChildViewById(rootView, id);
      if (userManualBtn == null) {
        break missingId;
      }

      id = ViewIds.vehicleClickHolder;
      View vehicleClickHolder = ViewBindings.findChildViewById(rootView, id);
      if (vehicleClickHolder == null) {
        break missingId;
      }

      id = ViewIds.vehicleInfo;
      View vehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }
      // This is the last nested binding. After it, only plain views remain to be checked.
      VehicleInfoBinding vehicleInfoBinding = VehicleInfoBinding.bind(vehicleInfo);

      id = ViewIds.vehicleStatus;
      TextSwitcher vehicleStatus = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatus == null) {
        break missingId;
      }

      id = ViewIds.vehicleView;
      VehicleView vehicleView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      id = ViewIds.wallboxBtn;
      WallBoxCardView wallboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (wallboxBtn == null) {
        break missingId;
      }

      // The id's capital L is kept as written. Lookups match the exact generated id, not a
      // lower-cased name.
      id = ViewIds.wallbox_chargestation_Layout;
      LinearLayout wallboxChargestationLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallboxChargestationLayout == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type. A root of another class throws
      // ClassCastException here, after all children were found.
      return new VehicleTelematicBinding((ConstraintLayout) rootView, albumBinding,
          bottomContentTop, bottomMaskTop, chargingStationBtn, clickToRefreshBtn, dealers,
          healthPill, lscBinding, nameView, nameViewContainer, recallPill, rsaBinding, rsaBtn,
          rsaChargestationLayoutBinding, rsaUserguideLayout, toastContainer, userManualBtn,
          vehicleClickHolder, vehicleInfoBinding, vehicleStatus, vehicleView, wallboxBtn,
          wallboxChargestationLayout);
    }
    // getResourceName turns the id still held in id into its full package:type/entry name. That
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // This path needs a return value, and the value given is null.
    return null;
  }
}
