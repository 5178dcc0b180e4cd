/*
 * Binds the view tree of LayoutIds.rr_layout_key_value_item to typed fields: a RelativeLayout root
 * plus an AppCompatImageView, a Space and two TextViews, all required. Both inflate overloads end
 * in the three-argument one, which inflates the layout and hands the root to bind. bind looks up
 * each child by its ViewIds constant in a fixed order and only constructs the binding once all
 * four are found. The fields are final and set only in the private constructor, so they hold
 * whatever bind found.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import unnamed.BindingFailures;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RrLayoutKeyValueItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvItemKeyName;

  @NonNull
  public final TextView tvValueName;

  private RrLayoutKeyValueItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull Space space,
      @NonNull TextView tvItemKeyName, @NonNull TextView tvValueName) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.space = space;
    this.tvItemKeyName = tvItemKeyName;
    this.tvValueName = tvValueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrLayoutKeyValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrLayoutKeyValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching is asked for lets parent supply only the root's
    // layout params; the addView below then attaches it, so root stays the layout's own view
    // rather than the parent.
    View root = inflater.inflate(LayoutIds.rr_layout_key_value_item, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException, so
    // attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrLayoutKeyValueItemBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early, with id holding that view's ID.
    int id;
    // Lookups run in field order and the first miss wins: with both space and tv_value_name
    // absent, id stays at ViewIds.space and only that name is reported.
    missingId: {
      id = ViewIds.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = ViewIds.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_item_key_name;
      TextView tvItemKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKeyName == null) {
        break missingId;
      }

      id = ViewIds.tv_value_name;
      TextView tvValueName = ViewBindings.findChildViewById(rootView, id);
      if (tvValueName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RrLayoutKeyValueItemBinding((RelativeLayout) rootView, ivRightArrow, space,
          tvItemKeyName, tvValueName);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; the
    // null return below is reached only if BindingFailures.fail returns normally.
    BindingFailures.fail("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
