/*
 * Binds the notification list item, a RelativeLayout root with a logo image and check-now,
 * subtitle, title and update-time texts, to final typed fields. inflate loads
 * LayoutIds.item_notification_list and calls bind, which resolves each child through
 * ViewBindings.findChildViewById, a search of the root's descendants that excludes the root
 * itself. The binding is built only when all five views are found; the first absent one is named
 * via BindingFailures.fail.
 */
package com.dordarex.whisperschina.feature.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemNotificationListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView ivLogo;

  public final AppCompatTextView tvCheckNow;

  public final AppCompatTextView tvSubTitle;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvUpdateTime;

  private ItemNotificationListBinding(RelativeLayout rootView,
      AppCompatImageView ivLogo, AppCompatTextView tvCheckNow,
      AppCompatTextView tvSubTitle, AppCompatTextView tvTitle,
      AppCompatTextView tvUpdateTime) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCheckNow = tvCheckNow;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, so layout params declared on the XML
   * root element are not applied.
   */
  public static ItemNotificationListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNotificationListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNotificationListBinding bind(View rootView) {
    int id;
    // Order matters for reporting: lookups run iv_logo, tv_check_now, tv_sub_title, tv_title,
    // tv_update_time, and a break keeps id on the first missing one.
    missingId: {
      id = ViewIds.iv_logo;
      AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.tv_check_now;
      AppCompatTextView tvCheckNow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNow == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_title;
      AppCompatTextView tvSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_update_time;
      AppCompatTextView tvUpdateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; a different root type throws ClassCastException.
      return new ItemNotificationListBinding((RelativeLayout) rootView, ivLogo, tvCheckNow,
          tvSubTitle, tvTitle, tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
