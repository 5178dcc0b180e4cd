/*
 * Gives typed access to the layout_wallbox_charge_animation layout: a ConstraintLayout root with
 * three AppCompatImageViews (aperture, chargeBackground, unchargeBackground) and a
 * LottieAnimationView named starts. The inflate overloads create the tree and call bind. bind
 * checks the four children in a fixed order and builds the binding through the private constructor
 * only when all are present; otherwise it reports the first missing id.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutWallboxChargeAnimationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView aperture;

  public final AppCompatImageView chargeBackground;

  /**
   * LottieAnimationView plays Lottie animations; this binding only holds the reference and starts
   * nothing.
   */
  public final LottieAnimationView starts;

  public final AppCompatImageView unchargeBackground;

  private LayoutWallboxChargeAnimationBinding(ConstraintLayout rootView,
      AppCompatImageView aperture, AppCompatImageView chargeBackground,
      LottieAnimationView starts, AppCompatImageView unchargeBackground) {
    this.rootView = rootView;
    this.aperture = aperture;
    this.chargeBackground = chargeBackground;
    this.starts = starts;
    this.unchargeBackground = unchargeBackground;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutWallboxChargeAnimationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWallboxChargeAnimationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_wallbox_charge_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWallboxChargeAnimationBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break leaves id at the child that failed. If charge_background is missing, aperture was
    // already found, starts and uncharge_background are never searched, and the message names
    // charge_background.
    missingId: {
      id = ViewIds.aperture;
      AppCompatImageView aperture = ViewBindings.findChildViewById(rootView, id);
      if (aperture == null) {
        break missingId;
      }

      id = ViewIds.charge_background;
      AppCompatImageView chargeBackground = ViewBindings.findChildViewById(rootView, id);
      if (chargeBackground == null) {
        break missingId;
      }

      id = ViewIds.starts;
      LottieAnimationView starts = ViewBindings.findChildViewById(rootView, id);
      if (starts == null) {
        break missingId;
      }

      id = ViewIds.uncharge_background;
      AppCompatImageView unchargeBackground = ViewBindings.findChildViewById(rootView, id);
      if (unchargeBackground == null) {
        break missingId;
      }

      return new LayoutWallboxChargeAnimationBinding((ConstraintLayout) rootView, aperture,
          chargeBackground, starts, unchargeBackground);
    }
    // getResourceName converts the numeric id to its resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
