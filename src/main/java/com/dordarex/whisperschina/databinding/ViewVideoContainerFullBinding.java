/*
 * Binds the view_video_container_full layout, keeping typed references to its FrameLayout and
 * VideoCoverView children. It uses the same flVideoContainer and view_cover IDs as the plain
 * container binding but has no view_space child. inflate inflates, optionally attaches, then calls
 * bind, which builds the object only if both lookups succeed and otherwise reports the first
 * missing ID.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.video.VideoCoverView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewVideoContainerFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final VideoCoverView viewCover;

  /**
   * Private; only bind creates instances, after both children are found.
   */
  private ViewVideoContainerFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideoContainer, @NonNull VideoCoverView viewCover) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoContainerFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoContainerFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams of the parent's type without
    // adding it yet.
    View root = inflater.inflate(LayoutIds.view_video_container_full, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ViewVideoContainerFullBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // If flVideoContainer is missing, the break happens with id still set to it, so view_cover
      // is never looked up.
      id = ViewIds.flVideoContainer;
      FrameLayout flVideoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = ViewIds.view_cover;
      VideoCoverView viewCover = (VideoCoverView) ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root type throws
      // ClassCastException.
      return new ViewVideoContainerFullBinding((ConstraintLayout) rootView, flVideoContainer,
          viewCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers of bind must handle a null result in that
    // case.
    return null;
  }
}
