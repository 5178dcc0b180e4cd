/*
 * Binds the tab_message_center layout, holding its ConstraintLayout root, an RRCircleView badge
 * and a TextView text. bind looks up badge before text and builds the binding only when both are
 * found.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.circle.RRCircleView;

import unnamed.BindingFailures;
import com.dordarex.whisperschina.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabMessageCenterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound as RRCircleView; if the view with ID badge is of another class, the assignment in bind
   * throws ClassCastException.
   */
  public final RRCircleView badge;

  public final TextView text;

  private TabMessageCenterBinding(ConstraintLayout rootView, RRCircleView badge,
      TextView text) {
    this.rootView = rootView;
    this.badge = badge;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TabMessageCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabMessageCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabMessageCenterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.badge;
      RRCircleView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Reached only after badge is found; if text is then missing, id is R.id.text and the
      // failure message names text, not badge.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast after both lookups, so it must be a ConstraintLayout for a binding to be
      // returned.
      return new TabMessageCenterBinding((ConstraintLayout) rootView, badge, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
