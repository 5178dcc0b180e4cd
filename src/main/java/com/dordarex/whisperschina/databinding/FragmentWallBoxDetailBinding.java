/*
 * Gives typed access to the views of the wall box detail screen: an error layout with its own
 * toolbar, a menu button with a red point, a pull-to-refresh container, the main toolbar and
 * title, and five state views for charging, error, initial, offline and uncharged states. Unlike
 * the other screens, its root is a FrameLayout. Both inflate overloads hand the root to bind. bind
 * finds the twelve children by id in a fixed order and builds the holder only when all of them
 * exist. Otherwise it reports the resource name of the first missing id through BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.dordarex.whisperschina.home.garage.wallbox.detail.WallBoxChargeStateView;
import com.dordarex.whisperschina.home.garage.wallbox.detail.WallBoxErrorStateView;
import com.dordarex.whisperschina.home.garage.wallbox.detail.WallBoxOfflineStateView;
import com.dordarex.whisperschina.home.garage.wallbox.detail.WallBoxUnchargeStateView;
import com.dordarex.whisperschina.home.garage.wallbox.detail.WallboxInitialStateView;
import com.dordarex.whisperschina.widget.ptr.PullToRefreshLayout;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.BindingFailures;

public final class FragmentWallBoxDetailBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final Toolbar errorToolbar;

  @NonNull
  public final ImageButton menuBtn;

  /**
   * Declared as plain View, so any view class under red_point satisfies the lookup.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WallBoxChargeStateView viewStateCharging;

  @NonNull
  public final WallBoxErrorStateView viewStateError;

  @NonNull
  public final WallboxInitialStateView viewStateInitial;

  @NonNull
  public final WallBoxOfflineStateView viewStateOffline;

  @NonNull
  public final WallBoxUnchargeStateView viewStateUnCharging;

  private FragmentWallBoxDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat errorLayout, @NonNull Toolbar errorToolbar,
      @NonNull ImageButton menuBtn, @NonNull View redPoint,
      @NonNull PullToRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull WallBoxChargeStateView viewStateCharging,
      @NonNull WallBoxErrorStateView viewStateError, @NonNull WallboxInitialStateView viewStateInitial,
      @NonNull WallBoxOfflineStateView viewStateOffline,
      @NonNull WallBoxUnchargeStateView viewStateUnCharging) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorToolbar = errorToolbar;
    this.menuBtn = menuBtn;
    this.redPoint = redPoint;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewStateCharging = viewStateCharging;
    this.viewStateError = viewStateError;
    this.viewStateInitial = viewStateInitial;
    this.viewStateOffline = viewStateOffline;
    this.viewStateUnCharging = viewStateUnCharging;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here; attaching happens just after and only
    // when requested, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_wall_box_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallBoxDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Twelve lookups run in declaration order, each setting id first, so only the earliest gap is
    // reported. With both menuBtn and toolbar_title absent, the block exits at menuBtn and
    // toolbar_title is never checked.
    missingId: {
      id = ViewIds.error_layout;
      LinearLayoutCompat errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // This second toolbar is looked up under its own id, error_toolbar, separate from the
      // toolbar found later under toolbar.
      id = ViewIds.error_toolbar;
      Toolbar errorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (errorToolbar == null) {
        break missingId;
      }

      id = ViewIds.menuBtn;
      ImageButton menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = ViewIds.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // All five state views are required together; a layout lacking any one of them fails
      // binding, even though only some states may show at a time.
      id = ViewIds.view_state_charging;
      WallBoxChargeStateView viewStateCharging = ViewBindings.findChildViewById(rootView, id);
      if (viewStateCharging == null) {
        break missingId;
      }

      id = ViewIds.view_state_error;
      WallBoxErrorStateView viewStateError = ViewBindings.findChildViewById(rootView, id);
      if (viewStateError == null) {
        break missingId;
      }

      id = ViewIds.view_state_initial;
      // The target type is WallboxInitialStateView, spelled differently from the other four state
      // classes; a view of another class at this id would throw ClassCastException on assignment.
      WallboxInitialStateView viewStateInitial = ViewBindings.findChildViewById(rootView, id);
      if (viewStateInitial == null) {
        break missingId;
      }

      id = ViewIds.view_state_offline;
      WallBoxOfflineStateView viewStateOffline = ViewBindings.findChildViewById(rootView, id);
      if (viewStateOffline == null) {
        break missingId;
      }

      id = ViewIds.view_state_unCharging;
      WallBoxUnchargeStateView viewStateUnCharging = ViewBindings.findChildViewById(rootView, id);
      if (viewStateUnCharging == null) {
        break missingId;
      }

      // Reached only when all twelve views exist; the root must be a FrameLayout or this cast
      // throws.
      return new FragmentWallBoxDetailBinding((FrameLayout) rootView, errorLayout, errorToolbar,
          menuBtn, redPoint, refreshLayout, toolbar, toolbarTitle, viewStateCharging, viewStateError,
          viewStateInitial, viewStateOffline, viewStateUnCharging);
    }
    // Resolves the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
