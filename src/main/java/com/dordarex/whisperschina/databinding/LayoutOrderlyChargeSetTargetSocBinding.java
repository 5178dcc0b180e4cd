/*
 * Gives typed access to the target-SOC layout, whose LinearLayout root holds a divider, an
 * edit-input container, an expand row and a slider. inflate builds
 * layout_orderly_charge_set_target_soc and passes its root to bind, while code that already holds
 * an inflated root calls bind directly. bind searches for the four children in a fixed order and
 * returns an instance only if every one exists, which is why the fields can be declared non-null.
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

public final class LayoutOrderlyChargeSetTargetSocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutEditInput;

  @NonNull
  public final WallboxOrderlyExpandRow rowExpand;

  @NonNull
  public final OrderlySetSlideRangeView viewSlider;

  /**
   * Private so that only bind, after checking each view, can create an instance.
   */
  private LayoutOrderlyChargeSetTargetSocBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull LinearLayout layoutEditInput,
      @NonNull WallboxOrderlyExpandRow rowExpand, @NonNull OrderlySetSlideRangeView viewSlider) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutEditInput = layoutEditInput;
    this.rowExpand = rowExpand;
    this.viewSlider = viewSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no container's layout params apply to the root.
   */
  public static LayoutOrderlyChargeSetTargetSocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutOrderlyChargeSetTargetSocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is left to addView so the value handed
    // to bind is the inflated root, not the parent, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(LayoutIds.layout_orderly_charge_set_target_soc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderlyChargeSetTargetSocBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider, layout_edit_input, row_expand, view_slider; if two are absent, say
    // row_expand and view_slider, id still holds row_expand when the block is left, so only that
    // one is reported.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.layout_edit_input;
      LinearLayout layoutEditInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEditInput == null) {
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

      // Casting fails with ClassCastException when the inflated root is not a LinearLayout.
      return new LayoutOrderlyChargeSetTargetSocBinding((LinearLayout) rootView, divider,
          layoutEditInput, rowExpand, viewSlider);
    }
    // Only a break reaches here; the id left by the failed lookup is converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
