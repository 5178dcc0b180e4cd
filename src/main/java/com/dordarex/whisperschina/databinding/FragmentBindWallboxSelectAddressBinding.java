/*
 * Holds typed references to nine views of the address selection layout, including project view
 * classes such as RRTextButton, LocationButtonView, BlurryLinearLayoutView and
 * Geo2AddressBottomPopView. The two inflate methods build the tree from
 * LayoutIds.fragment_bind_wallbox_select_address and pass its root to bind. bind finds each view
 * by id in a fixed order and hands them to the private constructor. If any lookup returns null,
 * the search ends and the missing view's resource name goes to BindingFailures.fail; otherwise
 * every field of the result is set.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.home.garage.location.LocationButtonView;
import com.dordarex.whisperschina.home.garage.wallbox.Geo2AddressBottomPopView;
import com.dordarex.whisperschina.uikit.button.RRTextButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentBindWallboxSelectAddressBinding implements ViewBinding {
  /**
   * Private root, handed out only by getRoot, typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRTextButton btnSave;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final LinearLayout layoutDisclaimer;

  @NonNull
  public final LocationButtonView locationButtonView;

  @NonNull
  public final FrameLayout mapViewContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BlurryLinearLayoutView toolbarBlurry;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Geo2AddressBottomPopView viewAddress;

  /**
   * Only bind calls this, after checking every view for null, so no field of a built binding is
   * null.
   */
  private FragmentBindWallboxSelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRTextButton btnSave, @NonNull ImageView ivCenter,
      @NonNull LinearLayout layoutDisclaimer, @NonNull LocationButtonView locationButtonView,
      @NonNull FrameLayout mapViewContainer, @NonNull Toolbar toolbar,
      @NonNull BlurryLinearLayoutView toolbarBlurry, @NonNull TextView tvTitle,
      @NonNull Geo2AddressBottomPopView viewAddress) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivCenter = ivCenter;
    this.layoutDisclaimer = layoutDisclaimer;
    this.locationButtonView = locationButtonView;
    this.mapViewContainer = mapViewContainer;
    this.toolbar = toolbar;
    this.toolbarBlurry = toolbarBlurry;
    this.tvTitle = tvTitle;
    this.viewAddress = viewAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindWallboxSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindWallboxSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from that parent, while the attach itself is left to the branch below.
    View root = inflater.inflate(LayoutIds.fragment_bind_wallbox_select_address, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindWallboxSelectAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break leaves the block with id naming the view just looked up. For example, if
    // iv_center is missing, id equals ViewIds.iv_center, and the seven lookups after it are
    // skipped.
    missingId: {
      id = ViewIds.btn_save;
      // If a view under btn_save is not an RRTextButton, this cast throws ClassCastException
      // instead of producing the missing-view message.
      RRTextButton btnSave = (RRTextButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.iv_center;
      ImageView ivCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = ViewIds.layout_disclaimer;
      LinearLayout layoutDisclaimer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDisclaimer == null) {
        break missingId;
      }

      id = ViewIds.locationButtonView;
      LocationButtonView locationButtonView = (LocationButtonView) ViewBindings.findChildViewById(rootView, id);
      if (locationButtonView == null) {
        break missingId;
      }

      id = ViewIds.mapViewContainer;
      FrameLayout mapViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapViewContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_blurry;
      BlurryLinearLayoutView toolbarBlurry = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBlurry == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_address;
      Geo2AddressBottomPopView viewAddress = (Geo2AddressBottomPopView) ViewBindings.findChildViewById(rootView, id);
      if (viewAddress == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws once all nine children
      // have been found.
      return new FragmentBindWallboxSelectAddressBinding((ConstraintLayout) rootView, btnSave,
          ivCenter, layoutDisclaimer, locationButtonView, mapViewContainer, toolbar, toolbarBlurry,
          tvTitle, viewAddress);
    }
    // The numeric id is turned into its full resource name, for example one ending in
    // :id/iv_center, so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only when BindingFailures.fail returns, in which case the caller gets null.
    return null;
  }
}
