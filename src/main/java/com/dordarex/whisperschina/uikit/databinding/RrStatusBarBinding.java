/*
 * Ties the rr_status_bar layout to typed fields. Either inflate overload creates the view tree and
 * passes it to bind. bind finds each required child by id and builds the holder, or reports the
 * first id it cannot find through BindingFailures.fail. bind casts the root to LinearLayout, so
 * the layout's root must be one.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handle to rr_status_bar: a LinearLayout root holding the dot and label of a status.
 */
public final class RrStatusBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusDot;

  @NonNull
  public final TextView statusText;

  private RrStatusBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusDot, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusDot = statusDot;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout params from XML, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. A given parent only supplies layout params, and the
    // root is added below when asked, so root is always the inflated view that bind needs.
    View root = inflater.inflate(LayoutIds.rr_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrStatusBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that was
    // missing, and the message below names that resource.
    missingId: {
      id = ViewIds.statusDot;
      ImageView statusDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new RrStatusBarBinding((LinearLayout) rootView, statusDot, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
