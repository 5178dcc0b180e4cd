/*
 * Binds the fragment_departure_plan_remind_info layout, a ConstraintLayout root holding a close
 * button, a title and a toolbar. inflate builds the tree and delegates to bind. bind returns an
 * instance only when all three views are present, and otherwise reports the first one missing.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentDeparturePlanRemindInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDeparturePlanRemindInfoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView closeBtn, @NonNull final TextView title,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeparturePlanRemindInfoBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeparturePlanRemindInfoBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // parent is given for layout params only; the view is added to it explicitly, and only when
    // attachToParent is true.
    final View root = inflater.inflate(LayoutIds.fragment_departure_plan_remind_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeparturePlanRemindInfoBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.closeBtn;
      // Lookups run closeBtn, title, toolbar, and this order decides which id is reported when
      // several are missing.
      final ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = ViewIds.title;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the top element is not a ConstraintLayout.
      return new FragmentDeparturePlanRemindInfoBinding((ConstraintLayout) rootView, closeBtn,
          title, toolbar);
    }
    // getResourceName turns the numeric id into a readable name for the failure message; the null
    // below is returned only if the report call returns.
    final String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
