/*
 * Binds the skeleton_home layout, holding its FrameLayout root and one child, bottomMask, which
 * bind finds by ID. Inflation ends in bind, which returns a binding only when bottomMask exists
 * under the root.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.BindingFailures;
import com.dordarex.whisperschina.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkeletonHomeBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so a view of any class with this ID satisfies bind.
   */
  public final View bottomMask;

  private SkeletonHomeBinding(FrameLayout rootView, View bottomMask) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SkeletonHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SkeletonHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SkeletonHomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottomMask;
      View bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      // The root is cast only after bottomMask is found; a root other than a FrameLayout throws
      // ClassCastException here.
      return new SkeletonHomeBinding((FrameLayout) rootView, bottomMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
