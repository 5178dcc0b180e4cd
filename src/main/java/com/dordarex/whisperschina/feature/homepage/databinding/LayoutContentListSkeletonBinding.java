/*
 * Binds the layout_content_list_skeleton tree: a FrameLayout root and one required child,
 * bottomMask. inflate feeds the root to bind, which looks the child up by id and reports a missing
 * one through BindingFailures.fail with its resource name.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file 'layout_content_list_skeleton.xml'.
 */
public final class LayoutContentListSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View, so bind applies no cast and a view of any class under the bottomMask id
   * is accepted.
   */
  @NonNull
  public final View bottomMask;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutContentListSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private LayoutContentListSkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomMask) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
  }

  public static LayoutContentListSkeletonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Only one id is checked, so a failure message always names bottomMask.
    missingId: {
      id = ViewIds5.bottomMask;
      View bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      return new LayoutContentListSkeletonBinding((FrameLayout) rootView, bottomMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static LayoutContentListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attachment happens through addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_content_list_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
