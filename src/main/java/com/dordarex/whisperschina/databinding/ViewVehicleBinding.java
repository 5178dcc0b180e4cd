/*
 * Wraps the inflated view_vehicle layout and keeps typed references to fourteen of its children,
 * so callers reach them without repeated lookups. An instance comes from inflate, which inflates
 * the layout, optionally attaches it, and hands the root to bind, or from calling bind directly on
 * a root that already exists. bind resolves the child IDs in a fixed order and constructs the
 * object only once every one is found, so each public field is set exactly once and never
 * reassigned. The root must itself be a ConstraintLayout, because bind casts it to one.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dordarex.whisperschina.home.garage.bev.SparklingView;
import com.dordarex.whisperschina.widget.ChargingView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewVehicleBinding implements ViewBinding {
  /**
   * Private; getRoot returns this same reference, which is the view handed to bind, cast rather
   * than copied.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView birdViewBody;

  /**
   * ImageSwitcher, like glow below, is a ViewSwitcher that shows one child at a time; nothing here
   * sets a view factory or image on it, so callers must do that before switching.
   */
  @NonNull
  public final ImageSwitcher birdViewSwitcher;

  @NonNull
  public final View bottomContentTop;

  @NonNull
  public final ChargingView chargingView;

  @NonNull
  public final View darken;

  @NonNull
  public final ImageView defaultBirdView;

  @NonNull
  public final ImageView dynamicBirdView;

  @NonNull
  public final ImageSwitcher glow;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of every view it references in the layout.
   */
  @NonNull
  public final Group groupDivider;

  @NonNull
  public final ImageView podium;

  @NonNull
  public final View rangeLocationCenterDivider;

  @NonNull
  public final View shine;

  @NonNull
  public final SparklingView sparkling;

  /**
   * Private and unchecked: instances come only from bind, which calls this after every lookup has
   * returned non-null.
   */
  private ViewVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull ImageView birdViewBody, @NonNull ImageSwitcher birdViewSwitcher,
      @NonNull View bottomContentTop, @NonNull ChargingView chargingView, @NonNull View darken,
      @NonNull ImageView defaultBirdView, @NonNull ImageView dynamicBirdView,
      @NonNull ImageSwitcher glow, @NonNull Group groupDivider, @NonNull ImageView podium,
      @NonNull View rangeLocationCenterDivider, @NonNull View shine,
      @NonNull SparklingView sparkling) {
    this.rootView = rootView;
    this.background = background;
    this.birdViewBody = birdViewBody;
    this.birdViewSwitcher = birdViewSwitcher;
    this.bottomContentTop = bottomContentTop;
    this.chargingView = chargingView;
    this.darken = darken;
    this.defaultBirdView = defaultBirdView;
    this.dynamicBirdView = dynamicBirdView;
    this.glow = glow;
    this.groupDivider = groupDivider;
    this.podium = podium;
    this.rangeLocationCenterDivider = rangeLocationCenterDivider;
    this.shine = shine;
    this.sparkling = sparkling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given LayoutParams built for a
   * container; the caller must add it somewhere to show it.
   */
  @NonNull
  public static ViewVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams of the parent's
    // type for the root, while attaching stays a separate step below.
    View root = inflater.inflate(LayoutIds.view_vehicle, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup still leaves the root inside parent.
    return bind(root);
  }

  /**
   * On success every field is non-null; null comes back only if BindingFailures.fail returns
   * normally instead of leaving the method.
   */
  @Nullable
  public static ViewVehicleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    // id holds the ID of the lookup in progress, so after a break it names the child that was not
    // found: if background is found but birdViewBody is not, id equals ViewIds.birdViewBody when
    // control reaches the message below.
    missingId: {
      id = ViewIds.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ViewIds.birdViewBody;
      // The cast throws ClassCastException if the view with this ID is not an ImageView; only an
      // absent view goes through the missing-ID path.
      ImageView birdViewBody = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (birdViewBody == null) {
        break missingId;
      }

      id = ViewIds.birdViewSwitcher;
      ImageSwitcher birdViewSwitcher = (ImageSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (birdViewSwitcher == null) {
        break missingId;
      }

      id = ViewIds.bottomContentTop;
      View bottomContentTop = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentTop == null) {
        break missingId;
      }

      id = ViewIds.chargingView;
      ChargingView chargingView = (ChargingView) ViewBindings.findChildViewById(rootView, id);
      if (chargingView == null) {
        break missingId;
      }

      id = ViewIds.darken;
      View darken = ViewBindings.findChildViewById(rootView, id);
      if (darken == null) {
        break missingId;
      }

      id = ViewIds.defaultBirdView;
      ImageView defaultBirdView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (defaultBirdView == null) {
        break missingId;
      }

      id = ViewIds.dynamicBirdView;
      ImageView dynamicBirdView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dynamicBirdView == null) {
        break missingId;
      }

      id = ViewIds.glow;
      ImageSwitcher glow = (ImageSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (glow == null) {
        break missingId;
      }

      id = ViewIds.groupDivider;
      Group groupDivider = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupDivider == null) {
        break missingId;
      }

      id = ViewIds.podium;
      ImageView podium = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (podium == null) {
        break missingId;
      }

      id = ViewIds.rangeLocationCenterDivider;
      View rangeLocationCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (rangeLocationCenterDivider == null) {
        break missingId;
      }

      id = ViewIds.shine;
      View shine = ViewBindings.findChildViewById(rootView, id);
      if (shine == null) {
        break missingId;
      }

      id = ViewIds.sparkling;
      SparklingView sparkling = (SparklingView) ViewBindings.findChildViewById(rootView, id);
      if (sparkling == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast throws if the root is
      // not a ConstraintLayout.
      return new ViewVehicleBinding((ConstraintLayout) rootView, background, birdViewBody,
          birdViewSwitcher, bottomContentTop, chargingView, darken, defaultBirdView,
          dynamicBirdView, glow, groupDivider, podium, rangeLocationCenterDivider, shine, sparkling
          );
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally.
    return null;
  }
}
