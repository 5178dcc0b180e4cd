/*
 * Wraps the skeleton_garage layout with a ConstraintLayout root and no child references. getRoot
 * is the only way to reach its views, and bind does no ID lookups.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import com.dordarex.whisperschina.R;
import androidx.viewbinding.ViewBinding;

public final class SkeletonGarageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private SkeletonGarageBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SkeletonGarageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SkeletonGarageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand when attachToParent is true, so bind
    // receives the layout's root and not parent. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.skeleton_garage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView goes to BindingFailures.fail. A non-null root must be a ConstraintLayout, or the
   * cast throws.
   */
  public static SkeletonGarageBinding bind(View rootView) {
    if (rootView != null) {
      return new SkeletonGarageBinding((ConstraintLayout) rootView);
    }
    BindingFailures.fail("rootView");
    return null;
  }
}
