/*
 * Wraps one inflated layout as typed references: the ConstraintLayout root and a FrameLayout child
 * found by id. inflate builds the view tree and passes it to bind, or callers can call bind
 * directly on a tree they already hold. Both routes end in the private constructor, so an instance
 * exists only when the child lookup succeeded.
 */
package com.dordarex.whisperschina.feature.perferreddealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDealerMapViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mapViewContainer;

  private LayoutDealerMapViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mapViewContainer) {
    this.rootView = rootView;
    this.mapViewContainer = mapViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealerMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealerMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, so the parent only supplies layout params.
    // Attaching happens separately below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_dealer_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealerMapViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.mapViewContainer;
      FrameLayout mapViewContainer = ViewBindings.findChildViewById(rootView, id);
      // A null lookup breaks out of the labelled block and skips the return. id still holds the
      // missing view's id, which the error message after the block uses.
      if (mapViewContainer == null) {
        break missingId;
      }

      return new LayoutDealerMapViewBinding((ConstraintLayout) rootView, mapViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "
        .concat(missingId));
    return null;
  }
}
