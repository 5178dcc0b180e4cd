/*
 * Binds the view tree of LayoutIds.fragment_start_orderly_charge, whose ConstraintLayout root
 * holds ten required children: an RRSecondaryButton, five project views from the orderly package,
 * a NestedScrollView, two TextViews and a Toolbar. inflate builds the tree and passes it to bind,
 * which resolves each child by id in field order and calls the private constructor only when none
 * is missing. The first absent id is turned into its resource name and passed to
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dordarex.whisperschina.home.garage.wallbox.detail.orderly.OrderlySetBatteryCapacityView;
import com.dordarex.whisperschina.home.garage.wallbox.detail.orderly.OrderlySetCurrentSocView;
import com.dordarex.whisperschina.home.garage.wallbox.detail.orderly.OrderlySetDepartureTimeView;
import com.dordarex.whisperschina.home.garage.wallbox.detail.orderly.OrderlySetMaxPowerView;
import com.dordarex.whisperschina.home.garage.wallbox.detail.orderly.OrderlySetTargetSocView;
import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStartOrderlyChargeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRSecondaryButton btnStart;

  @NonNull
  public final OrderlySetBatteryCapacityView layoutBatteryCapacity;

  @NonNull
  public final OrderlySetCurrentSocView layoutCurrentElectric;

  @NonNull
  public final OrderlySetDepartureTimeView layoutDepartureTime;

  @NonNull
  public final OrderlySetMaxPowerView layoutMaxPower;

  @NonNull
  public final OrderlySetTargetSocView layoutTargetElectric;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentStartOrderlyChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRSecondaryButton btnStart,
      @NonNull OrderlySetBatteryCapacityView layoutBatteryCapacity,
      @NonNull OrderlySetCurrentSocView layoutCurrentElectric,
      @NonNull OrderlySetDepartureTimeView layoutDepartureTime,
      @NonNull OrderlySetMaxPowerView layoutMaxPower,
      @NonNull OrderlySetTargetSocView layoutTargetElectric, @NonNull NestedScrollView scrollView,
      @NonNull TextView tips, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.layoutBatteryCapacity = layoutBatteryCapacity;
    this.layoutCurrentElectric = layoutCurrentElectric;
    this.layoutDepartureTime = layoutDepartureTime;
    this.layoutMaxPower = layoutMaxPower;
    this.layoutTargetElectric = layoutTargetElectric;
    this.scrollView = scrollView;
    this.tips = tips;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartOrderlyChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartOrderlyChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // while inflate still returns the root itself, which bind needs; when attachToParent is true
    // the root is added here, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.fragment_start_orderly_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartOrderlyChargeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup below breaks out of this block; id keeps the value set just before the
    // failed lookup, which is what the code after the block reports.
    missingId: {
      id = ViewIds.btn_start;
      RRSecondaryButton btnStart = (RRSecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = ViewIds.layout_battery_capacity;
      // The cast assumes the layout declares this id as OrderlySetBatteryCapacityView or a
      // subclass; any other class under the id throws ClassCastException instead of reaching the
      // missing-id report, and the same holds for each custom view looked up after it.
      OrderlySetBatteryCapacityView layoutBatteryCapacity = (OrderlySetBatteryCapacityView) ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryCapacity == null) {
        break missingId;
      }

      id = ViewIds.layout_current_electric;
      OrderlySetCurrentSocView layoutCurrentElectric = (OrderlySetCurrentSocView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentElectric == null) {
        break missingId;
      }

      id = ViewIds.layout_departure_time;
      OrderlySetDepartureTimeView layoutDepartureTime = (OrderlySetDepartureTimeView) ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartureTime == null) {
        break missingId;
      }

      id = ViewIds.layout_max_power;
      OrderlySetMaxPowerView layoutMaxPower = (OrderlySetMaxPowerView) ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxPower == null) {
        break missingId;
      }

      id = ViewIds.layout_target_electric;
      OrderlySetTargetSocView layoutTargetElectric = (OrderlySetTargetSocView) ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetElectric == null) {
        break missingId;
      }

      // If both scrollView and tips are missing, only scrollView is reported, since it is checked
      // first and the break ends all further lookups.
      id = ViewIds.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tips;
      TextView tips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast last, so a root that is not a
      // ConstraintLayout fails only here.
      return new FragmentStartOrderlyChargeBinding((ConstraintLayout) rootView, btnStart,
          layoutBatteryCapacity, layoutCurrentElectric, layoutDepartureTime, layoutMaxPower,
          layoutTargetElectric, scrollView, tips, toolbar, toolbarTitle);
    }
    // Yields the package:type/entry name for id, such as one ending in id/toolbar_title when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
