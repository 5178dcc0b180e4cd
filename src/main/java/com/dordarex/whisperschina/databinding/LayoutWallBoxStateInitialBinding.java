/*
 * Gives typed access to the layout_wall_box_state_initial layout, whose ConstraintLayout root must
 * contain a guideline and a WallBoxChargeAnimationView background. The inflate overloads create
 * the tree and pass its root to bind, which checks both children in order and only then builds the
 * binding, so neither field is null on an instance.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dordarex.whisperschina.home.garage.wallbox.detail.WallBoxChargeAnimationView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutWallBoxStateInitialBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final WallBoxChargeAnimationView initialBackground;

  private LayoutWallBoxStateInitialBinding(ConstraintLayout rootView,
      Guideline guideline, WallBoxChargeAnimationView initialBackground) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.initialBackground = initialBackground;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutWallBoxStateInitialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWallBoxStateInitialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_wall_box_state_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWallBoxStateInitialBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // With only two lookups, a break leaves id at guideline if that is missing, and at
    // initial_background if only the background is missing.
    missingId: {
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.initial_background;
      WallBoxChargeAnimationView initialBackground = ViewBindings.findChildViewById(rootView, id);
      if (initialBackground == null) {
        break missingId;
      }

      return new LayoutWallBoxStateInitialBinding((ConstraintLayout) rootView, guideline,
          initialBackground);
    }
    // Reached only by a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
