/*
 * Wraps an inflated layout, rooted in a ConstraintLayout, that holds a map container, a plain
 * view, a text view and a button inside a LinearLayout, each found by id. inflate builds the tree
 * from LayoutIds.layout_send_to_car and passes it to bind. bind checks the five children in a
 * fixed order and creates the binding only when all are present. If one is absent, bind reports
 * the id of the first missing view.
 */
package com.dordarex.whisperschina.feature.sendtocar.databinding;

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
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LayoutSendToCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findAddressInCar;

  @NonNull
  public final View mapEvent;

  @NonNull
  public final FrameLayout mapViewContainer;

  @NonNull
  public final Button sendToCarBtn;

  @NonNull
  public final LinearLayout sendToCarLayout;

  private LayoutSendToCarBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutSendToCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendToCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching is a separate addView call and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_send_to_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendToCarBinding bind(@NonNull View rootView) {
    int id;
    // The single id variable is updated before each search, so a break leaves it naming the first
    // absent child. For example, if findAddressInCar exists but mapEvent does not, the message
    // names mapEvent and the three later lookups never run.
    missingId: {
      id = ViewIds.findAddressInCar;
      TextView findAddressInCar = ViewBindings.findChildViewById(rootView, id);
      if (findAddressInCar == null) {
        break missingId;
      }

      // mapEvent is declared as plain View, so a view of any class with this id satisfies the
      // lookup. No narrower type is checked, unlike the other children.
      id = ViewIds.mapEvent;
      View mapEvent = ViewBindings.findChildViewById(rootView, id);
      if (mapEvent == null) {
        break missingId;
      }

      id = ViewIds.mapViewContainer;
      FrameLayout mapViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapViewContainer == null) {
        break missingId;
      }

      id = ViewIds.sendToCarBtn;
      Button sendToCarBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendToCarBtn == null) {
        break missingId;
      }

      id = ViewIds.sendToCarLayout;
      LinearLayout sendToCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendToCarLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after all five children are found.
      return new LayoutSendToCarBinding((ConstraintLayout) rootView, findAddressInCar, mapEvent,
          mapViewContainer, sendToCarBtn, sendToCarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "
        .concat(missingId));
    return null;
  }
}
