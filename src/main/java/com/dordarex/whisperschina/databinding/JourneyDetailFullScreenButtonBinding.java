/*
 * Binds the journey_detail_full_screen_button layout, whose root LinearLayout has no views that
 * need a field. The binding holds only the root, and bind checks nothing but that the root is
 * present.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class JourneyDetailFullScreenButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  private JourneyDetailFullScreenButtonBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static JourneyDetailFullScreenButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null root is passed to fail with the text rootView; otherwise the view is cast to
   * LinearLayout, which throws ClassCastException if it is another type.
   */
  public static JourneyDetailFullScreenButtonBinding bind(View rootView) {
    if (rootView == null) {
      BindingFailures.fail("rootView");
      return null;
    }
    return new JourneyDetailFullScreenButtonBinding((LinearLayout) rootView);
  }

  public static JourneyDetailFullScreenButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.journey_detail_full_screen_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
