/*
 * Binds the range-slider layout: a ConstraintLayout root with an inner ConstraintLayout, a label,
 * a bubble container, two TextViews for the min and max ends and a DragLimitRangeSliderView.
 * inflate creates layout_orderly_set_range_slide and delegates to bind, which is also the entry
 * point for a root inflated elsewhere. bind resolves all six children by id in declaration order
 * and produces an instance only when none is missing, so code holding a binding can use every
 * field without null checks.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.home.garage.wallbox.detail.orderly.DragLimitRangeSliderView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOrderlySetRangeSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout electricRange;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout layoutBubble;

  @NonNull
  public final TextView maxElectric;

  @NonNull
  public final TextView minElectric;

  @NonNull
  public final DragLimitRangeSliderView slider;

  /**
   * Private constructor; bind is the only caller and passes views it has already verified.
   */
  private LayoutOrderlySetRangeSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout electricRange, @NonNull TextView label,
      @NonNull LinearLayout layoutBubble, @NonNull TextView maxElectric,
      @NonNull TextView minElectric, @NonNull DragLimitRangeSliderView slider) {
    this.rootView = rootView;
    this.electricRange = electricRange;
    this.label = label;
    this.layoutBubble = layoutBubble;
    this.maxElectric = maxElectric;
    this.minElectric = minElectric;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is inflated detached and without container layout params.
   */
  public static LayoutOrderlySetRangeSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutOrderlySetRangeSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the layout's own root; when attachToParent is true
    // the root is added with addView afterwards, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_orderly_set_range_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderlySetRangeSlideBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a break id points at the missing view; with
    // electricRange present but label absent, the message names label and nothing after it is
    // checked.
    missingId: {
      id = ViewIds.electricRange;
      ConstraintLayout electricRange = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (electricRange == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.layout_bubble;
      LinearLayout layoutBubble = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBubble == null) {
        break missingId;
      }

      id = ViewIds.maxElectric;
      TextView maxElectric = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxElectric == null) {
        break missingId;
      }

      id = ViewIds.minElectric;
      TextView minElectric = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minElectric == null) {
        break missingId;
      }

      id = ViewIds.slider;
      // The slider is cast to the custom DragLimitRangeSliderView, so a plain view under this id
      // in the layout would raise ClassCastException rather than reach the missing-view path.
      DragLimitRangeSliderView slider = (DragLimitRangeSliderView) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new LayoutOrderlySetRangeSlideBinding((ConstraintLayout) rootView, electricRange,
          label, layoutBubble, maxElectric, minElectric, slider);
    }
    // Only reached by breaking out of the labeled block; the remembered id becomes a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
