/*
 * Binds a layout whose FrameLayout root holds one TextView: inflate builds the tree and hands its
 * root to bind, which finds that TextView and wraps the two views in an instance.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutChargingTargetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chargingTarget;

  private LayoutChargingTargetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chargingTarget) {
    this.rootView = rootView;
    this.chargingTarget = chargingTarget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutChargingTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutChargingTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind receives the new FrameLayout rather than the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_charging_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutChargingTargetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.chargingTarget;
      TextView chargingTarget = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargingTarget == null) {
        break missingId;
      }

      // Built only once the text view was found; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new LayoutChargingTargetBinding((FrameLayout) rootView, chargingTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Returned only if BindingFailures.fail comes back normally after reporting
    // ViewIds.chargingTarget as missing.
    return null;
  }
}
