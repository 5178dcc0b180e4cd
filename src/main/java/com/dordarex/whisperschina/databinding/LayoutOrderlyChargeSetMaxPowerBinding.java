/*
 * Holds typed references to the max-power layout's views: a LinearLayout root plus a divider, an
 * input container, an expand row and a slider. Callers either call inflate, which builds
 * layout_orderly_charge_set_max_power and hands the new root to bind, or call bind on a root they
 * already have. bind looks up each child by id and constructs the object only when all four are
 * found, so every public field is non-null on any instance.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordarex.whisperschina.home.garage.wallbox.detail.orderly.OrderlySetSlideRangeView;
import com.dordarex.whisperschina.widget.WallboxOrderlyExpandRow;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOrderlyChargeSetMaxPowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final WallboxOrderlyExpandRow rowExpand;

  @NonNull
  public final OrderlySetSlideRangeView viewSlider;

  /**
   * Private, so every instance comes through bind after all four lookups have succeeded.
   */
  private LayoutOrderlyChargeSetMaxPowerBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull LinearLayout layoutInput,
      @NonNull WallboxOrderlyExpandRow rowExpand, @NonNull OrderlySetSlideRangeView viewSlider) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutInput = layoutInput;
    this.rowExpand = rowExpand;
    this.viewSlider = viewSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  public static LayoutOrderlyChargeSetMaxPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutOrderlyChargeSetMaxPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView is done separately, because inflating with attach
    // set would return the parent rather than the layout's root, and bind needs the root; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_orderly_charge_set_max_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderlyChargeSetMaxPowerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this labeled block leaves id naming the
    // first view that was not found.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.layout_input;
      LinearLayout layoutInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = ViewIds.row_expand;
      WallboxOrderlyExpandRow rowExpand = (WallboxOrderlyExpandRow) ViewBindings.findChildViewById(rootView, id);
      if (rowExpand == null) {
        break missingId;
      }

      id = ViewIds.view_slider;
      OrderlySetSlideRangeView viewSlider = (OrderlySetSlideRangeView) ViewBindings.findChildViewById(rootView, id);
      if (viewSlider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutOrderlyChargeSetMaxPowerBinding((LinearLayout) rootView, divider,
          layoutInput, rowExpand, viewSlider);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
