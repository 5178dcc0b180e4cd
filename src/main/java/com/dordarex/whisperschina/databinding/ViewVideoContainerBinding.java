/*
 * Binds the view_video_container layout and keeps typed references to its FrameLayout,
 * VideoCoverView and plain View children. inflate inflates the layout, optionally attaches it to
 * parent, and passes the root to bind. bind looks up the three IDs in order and builds the object
 * only if all are present; otherwise it reports the first missing ID through BindingFailures.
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

public final class ViewVideoContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final VideoCoverView viewCover;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so the only way to get an instance is bind after all three lookups succeed.
   */
  private ViewVideoContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideoContainer, @NonNull VideoCoverView viewCover,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.viewCover = viewCover;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching is done separately so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(LayoutIds.view_video_container, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ViewVideoContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = ViewIds.flVideoContainer;
      FrameLayout flVideoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      // The resource ID view_cover is stored in the camelCase field viewCover; the cast throws if
      // that view is not a VideoCoverView.
      id = ViewIds.view_cover;
      VideoCoverView viewCover = (VideoCoverView) ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = ViewIds.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a ConstraintLayout for the
      // cast.
      return new ViewVideoContainerBinding((ConstraintLayout) rootView, flVideoContainer, viewCover,
          viewSpace);
    }
    // id still holds the ID that failed, so the message names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally.
    return null;
  }
}
