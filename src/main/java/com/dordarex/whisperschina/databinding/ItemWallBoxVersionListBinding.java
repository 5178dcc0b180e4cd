/*
 * Binds the item_wall_box_version_list layout, a LinearLayoutCompat root holding two text views,
 * to typed fields. inflate builds the tree and hands the root to bind. bind looks up
 * tv_update_time and then tv_version_name, and creates the binding only when both exist.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemWallBoxVersionListBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView tvUpdateTime;

  public final AppCompatTextView tvVersionName;

  private ItemWallBoxVersionListBinding(LinearLayoutCompat rootView,
      AppCompatTextView tvUpdateTime, AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.tvUpdateTime = tvUpdateTime;
    this.tvVersionName = tvVersionName;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ItemWallBoxVersionListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If tv_update_time is absent, the block is left with id set to it and tv_version_name is never
   * looked up, so the message names only the first missing view.
   */
  public static ItemWallBoxVersionListBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.tv_update_time;
      AppCompatTextView tvUpdateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = ViewIds.tv_version_name;
      AppCompatTextView tvVersionName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new ItemWallBoxVersionListBinding((LinearLayoutCompat) rootView, tvUpdateTime,
          tvVersionName);
    }
    // Reached only through a break; if fail returns, null goes back to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  public static ItemWallBoxVersionListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_wall_box_version_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
