/*
 * Binds the view_map_location layout, a ConstraintLayout root with five required children, and
 * exposes them as final fields. Both inflate overloads create the root and hand it to bind. bind
 * resolves each child in order and constructs the instance only when none is missing. One child,
 * mapEvent, is kept as a plain View, so the layout may give that id to any view class.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMapLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findAddressInCar;

  /**
   * Typed as View, not a subclass, so callers needing a specific class must cast it themselves.
   */
  @NonNull
  public final View mapEvent;

  @NonNull
  public final FrameLayout mapViewContainer;

  @NonNull
  public final Button sendToCarBtn;

  @NonNull
  public final LinearLayout sendToCarLayout;

  private ViewMapLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView findAddressInCar, @NonNull View mapEvent,
      @NonNull FrameLayout mapViewContainer, @NonNull Button sendToCarBtn,
      @NonNull LinearLayout sendToCarLayout) {
    this.rootView = rootView;
    this.findAddressInCar = findAddressInCar;
    this.mapEvent = mapEvent;
    this.mapViewContainer = mapViewContainer;
    this.sendToCarBtn = sendToCarBtn;
    this.sendToCarLayout = sendToCarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind receives the layout root and not the
    // parent. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.view_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapLocationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so it names the missing view after a break.
    int id;
    missingId: {
      id = ViewIds.findAddressInCar;
      TextView findAddressInCar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (findAddressInCar == null) {
        break missingId;
      }

      id = ViewIds.mapEvent;
      // No cast, unlike the other lookups, so any view with this id is accepted and only its
      // absence fails the bind.
      View mapEvent = ViewBindings.findChildViewById(rootView, id);
      if (mapEvent == null) {
        break missingId;
      }

      id = ViewIds.mapViewContainer;
      FrameLayout mapViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapViewContainer == null) {
        break missingId;
      }

      id = ViewIds.sendToCarBtn;
      // The cast requires a Button or a subclass of it; a view of any other class with this id
      // throws ClassCastException.
      Button sendToCarBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendToCarBtn == null) {
        break missingId;
      }

      id = ViewIds.sendToCarLayout;
      LinearLayout sendToCarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendToCarLayout == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for a root of another type.
      return new ViewMapLocationBinding((ConstraintLayout) rootView, findAddressInCar, mapEvent,
          mapViewContainer, sendToCarBtn, sendToCarLayout);
    }
    // Gives the "package:id/name" form of the id from the first failed lookup for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
