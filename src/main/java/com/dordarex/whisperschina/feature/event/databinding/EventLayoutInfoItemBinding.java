/*
 * Binds the info item row layout: under a RelativeLayout root it requires an AppCompatImageView, a
 * Space and two TextViews, exposed as public final fields. Inflation goes through inflate, then
 * bind checks the four IDs in declared order and builds the binding only when none is missing.
 * Otherwise it reports the first absent ID by resource name.
 */
package com.dordarex.whisperschina.feature.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;

public final class EventLayoutInfoItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView ivRightArrow;

  public final Space space;

  public final TextView tvItemKeyName;

  public final TextView tvValueName;

  private EventLayoutInfoItemBinding(RelativeLayout rootView,
      AppCompatImageView ivRightArrow, Space space,
      TextView tvItemKeyName, TextView tvValueName) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.space = space;
    this.tvItemKeyName = tvItemKeyName;
    this.tvValueName = tvValueName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static EventLayoutInfoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by hand after inflating with attach false, so a true attachToParent needs a
   * non-null parent.
   */
  public static EventLayoutInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.event_layout_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups cover descendants of rootView only; a view of the wrong class under one of these IDs
   * fails its cast with a ClassCastException rather than reaching the missing-view path.
   */
  public static EventLayoutInfoItemBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds4.iv_right_arrow;
      AppCompatImageView ivRightArrow =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = ViewIds4.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds4.tv_item_key_name;
      TextView tvItemKeyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemKeyName == null) {
        break missingId;
      }

      id = ViewIds4.tv_value_name;
      TextView tvValueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueName == null) {
        break missingId;
      }

      return new EventLayoutInfoItemBinding((RelativeLayout) rootView, ivRightArrow, space,
          tvItemKeyName, tvValueName);
    }
    // If only tv_value_name is missing, the first three checks pass and id holds
    // ViewIds4.tv_value_name when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
