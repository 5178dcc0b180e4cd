/*
 * Binds the fragment_garage_home layout: eight required views under a ConstraintLayout root,
 * including an add button, a blurred header, an edge-transparent view, a TabLayout with its
 * ViewPager2, a right-side LinearLayout, a toolbar and a dealer-name text. inflate parses the
 * layout and hands the root to bind. bind searches the eight ids one by one and stops at the first
 * that is missing, reporting its resource name. Only when all eight exist is the binding built,
 * with every field set once in the constructor.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.widget.EdgeTransparentView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentGarageHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addVehicleBtn;

  @NonNull
  public final BlurryLinearLayoutView blurHeader;

  @NonNull
  public final EdgeTransparentView edgeTransView;

  /**
   * Uses the Material TabLayout type, unlike the custom tab views of the other screens, so the
   * layout must declare that class or a subclass for this typed field to hold it.
   */
  @NonNull
  public final TabLayout garageHomeTabs;

  /**
   * The binding only exposes the tabs and the pager; it does not link them to each other.
   */
  @NonNull
  public final ViewPager2 garageHomeViewPager;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final Toolbar toolbarGarageHome;

  @NonNull
  public final TextView tvDealerName;

  /**
   * Private; each of the nine arguments comes from bind after its null check.
   */
  private FragmentGarageHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addVehicleBtn, @NonNull BlurryLinearLayoutView blurHeader,
      @NonNull EdgeTransparentView edgeTransView, @NonNull TabLayout garageHomeTabs,
      @NonNull ViewPager2 garageHomeViewPager, @NonNull LinearLayout rightLayout,
      @NonNull Toolbar toolbarGarageHome, @NonNull TextView tvDealerName) {
    this.rootView = rootView;
    this.addVehicleBtn = addVehicleBtn;
    this.blurHeader = blurHeader;
    this.edgeTransView = edgeTransView;
    this.garageHomeTabs = garageHomeTabs;
    this.garageHomeViewPager = garageHomeViewPager;
    this.rightLayout = rightLayout;
    this.toolbarGarageHome = toolbarGarageHome;
    this.tvDealerName = tvDealerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if given, only provides layout params, and addView
    // below attaches on request.
    View root = inflater.inflate(LayoutIds.fragment_garage_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarageHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failure can report the missing view.
    int id;
    missingId: {
      // The search order below sets which id is named on failure: with both blur_header and
      // tv_dealer_name missing, blur_header is reported.
      id = ViewIds.addVehicleBtn;
      ImageView addVehicleBtn = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleBtn == null) {
        break missingId;
      }

      id = ViewIds.blur_header;
      BlurryLinearLayoutView blurHeader = ViewBindings.findChildViewById(rootView, id);
      if (blurHeader == null) {
        break missingId;
      }

      id = ViewIds.edgeTransView;
      EdgeTransparentView edgeTransView = ViewBindings.findChildViewById(rootView, id);
      if (edgeTransView == null) {
        break missingId;
      }

      id = ViewIds.garageHomeTabs;
      TabLayout garageHomeTabs = ViewBindings.findChildViewById(rootView, id);
      if (garageHomeTabs == null) {
        break missingId;
      }

      id = ViewIds.garageHomeViewPager;
      ViewPager2 garageHomeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (garageHomeViewPager == null) {
        break missingId;
      }

      id = ViewIds.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbarGarageHome;
      Toolbar toolbarGarageHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGarageHome == null) {
        break missingId;
      }

      // The last lookup; a missing dealer-name view is reported only after all seven earlier views
      // were found.
      id = ViewIds.tv_dealer_name;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the arguments must follow the constructor's
      // parameter order exactly.
      return new FragmentGarageHomeBinding((ConstraintLayout) rootView, addVehicleBtn, blurHeader,
          edgeTransView, garageHomeTabs, garageHomeViewPager, rightLayout, toolbarGarageHome,
          tvDealerName);
    }
    // Resolves the failing id to its package:id/entry name for the message, so the missing view
    // can be identified without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
