/*
 * Binds a small row layout with a ConstraintLayout root to its arrow image and two TextViews. The
 * inflate overloads create the layout and call bind. bind looks up the three children in order and
 * returns an instance only when all exist, otherwise it reports the first missing id.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutOrderlyChargeSetExpandRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivArrow;

  public final TextView title;

  public final TextView txtValue;

  private LayoutOrderlyChargeSetExpandRowBinding(ConstraintLayout rootView,
      AppCompatImageView ivArrow, TextView title, TextView txtValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.title = title;
    this.txtValue = txtValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutOrderlyChargeSetExpandRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutOrderlyChargeSetExpandRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row's root, not the parent, is returned; it is added to the
    // parent only on request, and that throws if the parent is null.
    View root = inflater.inflate(LayoutIds.layout_orderly_charge_set_expand_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderlyChargeSetExpandRowBinding bind(View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break leaves the missing view's id for the
    // message below.
    missingId: {
      id = ViewIds.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutOrderlyChargeSetExpandRowBinding((ConstraintLayout) rootView, ivArrow, title, txtValue);
    }
    // Reached only by a break; null is returned only if fail returns normally.
    BindingFailures.fail(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
