/*
 * Binds the layout_ccm_cbs layout, whose root is a single TextView with no children to look up.
 * The binding holds only that root, and bind checks only that it is not null.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class LayoutCcmCbsBinding implements ViewBinding {
  private final TextView rootView;

  private LayoutCcmCbsBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static LayoutCcmCbsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null view goes to fail with the text rootView; any non-null view must be a TextView, or the
   * cast throws.
   */
  public static LayoutCcmCbsBinding bind(View rootView) {
    if (rootView == null) {
      BindingFailures.fail("rootView");
      return null;
    }
    return new LayoutCcmCbsBinding((TextView) rootView);
  }

  public static LayoutCcmCbsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_ccm_cbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
