/*
 * Binds the views of one inflated layout to typed public fields, so callers reach each view
 * without their own lookups. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds nine required descendants in a fixed order, casts each one to its declared type and
 * builds the holder. The first view that is absent stops the search and is reported by its
 * resource name.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;
import com.dordarex.whisperschina.widget.MyRangeSlider;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentMaxElectricSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to FrameLayout;
   * bind casts the given view to FrameLayout, so a root of another class throws ClassCastException
   * there.
   */
  private final FrameLayout rootView;

  public final BlurryLinearLayoutView blurBack;

  public final AppCompatImageView closeBtn;

  public final RRSecondaryButton confirmBtn;

  public final ConstraintLayout electricRange;

  public final LinearLayout frame;

  public final TextView maxElectric;

  public final TextView minElectric;

  public final MyRangeSlider slider;

  public final TextView sliderLabel;

  private FragmentMaxElectricSettingsBinding(FrameLayout rootView,
      BlurryLinearLayoutView blurBack, AppCompatImageView closeBtn,
      RRSecondaryButton confirmBtn, ConstraintLayout electricRange,
      LinearLayout frame, TextView maxElectric, TextView minElectric,
      MyRangeSlider slider, TextView sliderLabel) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.electricRange = electricRange;
    this.frame = frame;
    this.maxElectric = maxElectric;
    this.minElectric = minElectric;
    this.slider = slider;
    this.sliderLabel = sliderLabel;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMaxElectricSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMaxElectricSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the result is the layout root and
    // not the parent; the parent still shapes the root's layout params. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.fragment_max_electric_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMaxElectricSettingsBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labelled block leaves id
    // naming the first missing view: if blur_back is found but closeBtn is not, the message names
    // closeBtn and no later view is searched.
    missingId: {
      id = ViewIds.blur_back;
      // findChildViewById searches only the subtrees under rootView's children, never rootView
      // itself, and returns the first match in child order. A view found under a wrong class
      // throws on the cast and does not take the missing-view path.
      BlurryLinearLayoutView blurBack = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ViewIds.closeBtn;
      AppCompatImageView closeBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = ViewIds.confirmBtn;
      RRSecondaryButton confirmBtn = (RRSecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ViewIds.electricRange;
      ConstraintLayout electricRange = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (electricRange == null) {
        break missingId;
      }

      id = ViewIds.frame;
      LinearLayout frame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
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
      MyRangeSlider slider = (MyRangeSlider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = ViewIds.sliderLabel;
      TextView sliderLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderLabel == null) {
        break missingId;
      }

      return new FragmentMaxElectricSettingsBinding((FrameLayout) rootView, blurBack, closeBtn,
          confirmBtn, electricRange, frame, maxElectric, minElectric, slider, sliderLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; if
    // BindingFailures.fail returns, bind yields null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "+missingId);
    return null;
  }
}
