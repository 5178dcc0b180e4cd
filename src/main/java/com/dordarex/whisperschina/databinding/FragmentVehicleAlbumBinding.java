/*
 * Wraps an inflated fragment_vehicle_album layout whose root is a ConstraintLayout and exposes six
 * descendant views, including a RecyclerView and a BlurryLinearLayoutView, as public final fields.
 * inflate loads the layout and passes it to bind, which resolves each ID in order and builds an
 * instance only if all are found, reporting the first missing ID through BindingFailures.fail
 * otherwise.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVehicleAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final BlurryLinearLayoutView bottomDeleteLayout;

  @NonNull
  public final TextView chooseOrCancelBtn;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Used only by bind once every lookup has succeeded; it just stores the references.
   */
  private FragmentVehicleAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumList, @NonNull BlurryLinearLayoutView bottomDeleteLayout,
      @NonNull TextView chooseOrCancelBtn, @NonNull Button deleteBtn, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.albumList = albumList;
    this.bottomDeleteLayout = bottomDeleteLayout;
    this.chooseOrCancelBtn = chooseOrCancelBtn;
    this.deleteBtn = deleteBtn;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; the root is added to parent below
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.fragment_vehicle_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID in place for the error message;
    // later lookups are skipped.
    missingId: {
      id = ViewIds.albumList;
      RecyclerView albumList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      id = ViewIds.bottomDeleteLayout;
      BlurryLinearLayoutView bottomDeleteLayout = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (bottomDeleteLayout == null) {
        break missingId;
      }

      id = ViewIds.chooseOrCancelBtn;
      TextView chooseOrCancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chooseOrCancelBtn == null) {
        break missingId;
      }

      id = ViewIds.deleteBtn;
      Button deleteBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Shares the ViewIds.toolbar constant with FragmentTimeslotChargingBinding.
      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, because it is cast here.
      return new FragmentVehicleAlbumBinding((ConstraintLayout) rootView, albumList,
          bottomDeleteLayout, chooseOrCancelBtn, deleteBtn, title, toolbar);
    }
    // Turns the failing numeric ID into its full resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
