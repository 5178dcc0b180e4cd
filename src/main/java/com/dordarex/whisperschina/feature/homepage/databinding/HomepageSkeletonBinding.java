/*
 * Binds the homepage_skeleton layout, a FrameLayout root with one required LinearLayout child,
 * layout_bottom. Both inflate overloads pass the inflated root to bind, which checks that child
 * before wrapping the two views. The structure matches HomepageCampaignSkeletonBinding, and so
 * does the lookup ID, but it runs against a different layout resource.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomepageSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  private HomepageSkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the skeleton root itself, and attaching is done only on
    // request.
    View root = inflater.inflate(LayoutIds.homepage_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds5.layout_bottom;
      // Only descendants of rootView are searched for layout_bottom.
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException at this cast.
      return new HomepageSkeletonBinding((FrameLayout) rootView, layoutBottom);
    }
    // With one lookup, id here is always ViewIds5.layout_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Only reached when BindingFailures.fail does not throw.
    return null;
  }
}
