/*
 * Binds the album section: a ConstraintLayout root holding a bar, a RecyclerView, an empty-state
 * container and two ImageViews. bind resolves the five children in field order and reaches the
 * constructor only after every lookup returned a view. VehicleCdpBinding also calls this bind on
 * its included album view, so that view's root must be a ConstraintLayout too.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VehicleAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout albumBar;

  @NonNull
  public final RecyclerView albumView;

  @NonNull
  public final ImageView autoPlayBtn;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView takePhotoBtn;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private VehicleAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout albumBar,
      @NonNull RecyclerView albumView, @NonNull ImageView autoPlayBtn,
      @NonNull LinearLayout emptyView, @NonNull ImageView takePhotoBtn) {
    this.rootView = rootView;
    this.albumBar = albumBar;
    this.albumView = albumView;
    this.autoPlayBtn = autoPlayBtn;
    this.emptyView = emptyView;
    this.takePhotoBtn = takePhotoBtn;
  }

  public static VehicleAlbumBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = ViewIds.albumBar;
      // findChildViewById searches the descendants of rootView for the ID. A null result ends the
      // labeled block with id still set to the ID that failed.
      LinearLayout albumBar = ViewBindings.findChildViewById(rootView,id);
      if (albumBar == null) {
        break missingId;
      }

      id = ViewIds.albumView;
      RecyclerView albumView = ViewBindings.findChildViewById(rootView,id);
      if (albumView == null) {
        break missingId;
      }

      id = ViewIds.autoPlayBtn;
      ImageView autoPlayBtn = ViewBindings.findChildViewById(rootView,id);
      if (autoPlayBtn == null) {
        break missingId;
      }

      id = ViewIds.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView,id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.takePhotoBtn;
      ImageView takePhotoBtn = ViewBindings.findChildViewById(rootView,id);
      if (takePhotoBtn == null) {
        break missingId;
      }

      return new VehicleAlbumBinding((ConstraintLayout) rootView, albumBar, albumView,
          autoPlayBtn, emptyView, takePhotoBtn);
    }
    // Reached only by a break, with id naming the missing view. For example, if albumBar and
    // albumView are found but autoPlayBtn is not, the message reports autoPlayBtn's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static VehicleAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached first, so bind runs on the same root whether or not it is then
    // added to parent.
    View root = inflater.inflate(LayoutIds.vehicle_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
