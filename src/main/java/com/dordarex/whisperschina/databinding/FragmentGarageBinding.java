/*
 * Binds the fragment_garage layout under a FrameLayout root: a list container, vehicle tabs, an
 * included locked-state layout, a scroll host and a ViewPager2. inflate parses the layout and
 * passes the root to bind. bind looks up five ids in order and builds the included layout's own
 * binding in between. The object is created only when all five are present; otherwise the first
 * missing id is reported.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dordarex.whisperschina.home.garage.VehicleListTabLayout;
import com.dordarex.whisperschina.widget.NestedScrollableHost;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentGarageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout frameListContainer;

  @NonNull
  public final VehicleListTabLayout garageTabs;

  /**
   * Nested binding over the included locked layout; its children are reached through this object.
   */
  @NonNull
  public final LayoutGarageLockedBinding layoutLockedContainer;

  @NonNull
  public final NestedScrollableHost scrollHost;

  @NonNull
  public final ViewPager2 vehicleListView;

  private FragmentGarageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout frameListContainer, @NonNull VehicleListTabLayout garageTabs,
      @NonNull LayoutGarageLockedBinding layoutLockedContainer,
      @NonNull NestedScrollableHost scrollHost, @NonNull ViewPager2 vehicleListView) {
    this.rootView = rootView;
    this.frameListContainer = frameListContainer;
    this.garageTabs = garageTabs;
    this.layoutLockedContainer = layoutLockedContainer;
    this.scrollHost = scrollHost;
    this.vehicleListView = vehicleListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params are built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView below adds the root to the
    // parent.
    View root = inflater.inflate(LayoutIds.fragment_garage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failure can report the missing view.
    int id;
    missingId: {
      id = ViewIds.frame_list_container;
      ConstraintLayout frameListContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameListContainer == null) {
        break missingId;
      }

      id = ViewIds.garageTabs;
      VehicleListTabLayout garageTabs = ViewBindings.findChildViewById(rootView, id);
      if (garageTabs == null) {
        break missingId;
      }

      id = ViewIds.layout_locked_container;
      // Kept as a plain View because it only serves as the root passed to
      // LayoutGarageLockedBinding.bind.
      View layoutLockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockedContainer == null) {
        break missingId;
      }
      // Runs after the container and tabs are found but before scrollHost and vehicleListView are
      // searched, so any effect of this nested bind comes before those lookups.
      LayoutGarageLockedBinding binding_layoutLockedContainer = LayoutGarageLockedBinding.bind(layoutLockedContainer);

      id = ViewIds.scrollHost;
      NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      id = ViewIds.vehicleListView;
      // The pager is the last lookup; its absence is reported only after the other four were
      // found.
      ViewPager2 vehicleListView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for the cast; the arguments follow the constructor's
      // parameter order, with the nested binding in third place.
      return new FragmentGarageBinding((FrameLayout) rootView, frameListContainer, garageTabs,
          binding_layoutLockedContainer, scrollHost, vehicleListView);
    }
    // id holds the last id tried, so the message names the first view in lookup order that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
