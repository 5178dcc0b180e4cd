/*
 * Binds the skeleton_garage_home layout, exposing a ShimmerFrameLayout named rightLayout and a
 * FrameLayout named skGarageHomeTabs under a FrameLayout root. Both inflate overloads end in bind,
 * which looks the two children up in that order and builds the binding only if both exist.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import unnamed.BindingFailures;
import com.dordarex.whisperschina.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkeletonGarageHomeBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Typed as ShimmerFrameLayout, so the view with ID rightLayout must be of that class; otherwise
   * the cast on assignment in bind throws.
   */
  public final ShimmerFrameLayout rightLayout;

  public final FrameLayout skGarageHomeTabs;

  private SkeletonGarageHomeBinding(FrameLayout rootView,
      ShimmerFrameLayout rightLayout, FrameLayout skGarageHomeTabs) {
    this.rootView = rootView;
    this.rightLayout = rightLayout;
    this.skGarageHomeTabs = skGarageHomeTabs;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SkeletonGarageHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SkeletonGarageHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_garage_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SkeletonGarageHomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rightLayout;
      ShimmerFrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.skGarageHomeTabs;
      FrameLayout skGarageHomeTabs = ViewBindings.findChildViewById(rootView, id);
      if (skGarageHomeTabs == null) {
        break missingId;
      }

      return new SkeletonGarageHomeBinding((FrameLayout) rootView, rightLayout, skGarageHomeTabs);
    }
    // Example: if rightLayout is found but skGarageHomeTabs is not, id holds R.id.skGarageHomeTabs
    // and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
