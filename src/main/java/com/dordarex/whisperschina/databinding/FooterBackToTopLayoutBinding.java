/*
 * Binds a small layout made of a back-to-top ImageView and a divider under a ConstraintLayout
 * root. The inflate methods create the view and hand it to bind, which finds backToTopBtn first
 * and then divider, and fails on the first one that is absent.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FooterBackToTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backToTopBtn;

  @NonNull
  public final View divider;

  private FooterBackToTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backToTopBtn, @NonNull View divider) {
    this.rootView = rootView;
    this.backToTopBtn = backToTopBtn;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBackToTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBackToTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.footer_back_to_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBackToTopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.backToTopBtn;
      ImageView backToTopBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backToTopBtn == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Kept as a plain View with no cast, so any widget class at this id is accepted; only its
      // absence fails the binding.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast here, so bind throws ClassCastException unless the view passed in is a
      // ConstraintLayout.
      return new FooterBackToTopLayoutBinding((ConstraintLayout) rootView, backToTopBtn, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
