/*
 * Binds the city-picker dialog layout to typed fields. inflate builds the views from the layout
 * and hands the root to bind, which finds each child by ID and creates the holder. The root
 * FrameLayout is held twice: once as the private root that getRoot returns, and once as the public
 * dialogFrame. The two WheelView fields and the bottom ConstraintLayout come from child lookups.
 */
package com.dordarex.whisperschina.feature.area.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.WheelView;

import unnamed.LayoutIds2;
import unnamed.BindingFailures;
import unnamed.ViewIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectCityBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ConstraintLayout bottomLayout;

  public final WheelView cityView;

  /**
   * This is the same object as the root view, so it is always present once bind succeeds.
   */
  public final FrameLayout dialogFrame;

  public final WheelView provinceView;

  private DialogSelectCityBinding(FrameLayout rootView,
      ConstraintLayout bottomLayout, WheelView cityView,
      FrameLayout dialogFrame, WheelView provinceView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cityView = cityView;
    this.dialogFrame = dialogFrame;
    this.provinceView = provinceView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogSelectCityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSelectCityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root itself rather than the parent.
    // Attaching then happens only on request, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds2.dialog_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSelectCityBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds2.bottom_layout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds2.cityView;
      WheelView cityView = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      // The root serves as dialogFrame, so it needs no lookup and no null check. A root that is
      // not a FrameLayout fails this cast with ClassCastException.
      FrameLayout dialogFrame = (FrameLayout) rootView;

      id = ViewIds2.provinceView;
      WheelView provinceView = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (provinceView == null) {
        break missingId;
      }

      return new DialogSelectCityBinding((FrameLayout) rootView, bottomLayout, cityView, dialogFrame,
          provinceView);
    }
    // id still holds the ID of the step that broke out. For example, if cityView is absent, id is
    // ViewIds2.cityView and provinceView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
