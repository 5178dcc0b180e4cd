/*
 * Binds the fragment_easy_charge_settings layout, exposing a prompt text, a toolbar and a
 * RecyclerView list as final fields. inflate produces the root and passes it to bind. bind checks
 * the three views in order and either builds the binding or reports the first missing id by name.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentEasyChargeSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView easyChargeInvalidPrompt;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The list view is bound but given no adapter or layout manager here.
   */
  @NonNull
  public final RecyclerView vehicleList;

  private FragmentEasyChargeSettingsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView easyChargeInvalidPrompt, @NonNull final Toolbar toolbar,
      @NonNull final RecyclerView vehicleList) {
    this.rootView = rootView;
    this.easyChargeInvalidPrompt = easyChargeInvalidPrompt;
    this.toolbar = toolbar;
    this.vehicleList = vehicleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEasyChargeSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEasyChargeSettingsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attach set to false the inflater still takes layout params from parent and returns the
    // layout root itself, which the explicit addView then attaches.
    final View root = inflater.inflate(LayoutIds.fragment_easy_charge_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEasyChargeSettingsBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.easyChargeInvalidPrompt;
      // The order easyChargeInvalidPrompt, toolbar, vehicleList decides which id is named when
      // more than one is absent.
      final TextView easyChargeInvalidPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (easyChargeInvalidPrompt == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.vehicleList;
      final RecyclerView vehicleList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other top
      // element.
      return new FragmentEasyChargeSettingsBinding((ConstraintLayout) rootView,
          easyChargeInvalidPrompt, toolbar, vehicleList);
    }
    // getResourceName yields a name of the form package:id/entry, so the message names the view
    // instead of a raw number.
    final String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
