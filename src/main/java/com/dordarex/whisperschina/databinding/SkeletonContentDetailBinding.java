/*
 * Wraps the skeleton_content_detail layout, whose root FrameLayout is the only view held. No child
 * is looked up, so bind only checks the root for null and casts it.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.BindingFailures;
import com.dordarex.whisperschina.R;
import androidx.viewbinding.ViewBinding;

public final class SkeletonContentDetailBinding implements ViewBinding {
  private final FrameLayout rootView;

  private SkeletonContentDetailBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and its layout attributes get no
   * parameters from a container.
   */
  public static SkeletonContentDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SkeletonContentDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView goes to BindingFailures.fail. A non-null root must be a FrameLayout, or the cast
   * throws.
   */
  public static SkeletonContentDetailBinding bind(View rootView) {
    if (rootView != null) {
      return new SkeletonContentDetailBinding((FrameLayout) rootView);
    }
    // The parameter name itself is the failure message.
    BindingFailures.fail("rootView");
    return null;
  }
}
