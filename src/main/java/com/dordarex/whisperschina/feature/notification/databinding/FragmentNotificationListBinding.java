/*
 * Binds the notification list screen, a ConstraintLayout root holding a blurred layout, a
 * RecyclerView, a toolbar and a title text, to four final typed fields. The inflate path loads
 * LayoutIds.fragment_notification_list and delegates to bind, which resolves each child by id
 * through ViewBindings.findChildViewById. The private constructor runs only after every lookup has
 * returned a view, so no partly filled binding is ever built.
 */
package com.dordarex.whisperschina.feature.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentNotificationListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BlurryLinearLayoutView blurLayout;

  public final RecyclerView rlNotification;

  public final Toolbar toolbar;

  public final TextView tvTitle;

  private FragmentNotificationListBinding(ConstraintLayout rootView,
      BlurryLinearLayoutView blurLayout, RecyclerView rlNotification,
      Toolbar toolbar, TextView tvTitle) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.rlNotification = rlNotification;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent, so the root gets no parent-derived layout params and
   * stays detached.
   */
  public static FragmentNotificationListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNotificationListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run blurLayout, rl_notification, toolbar, tv_title; the first null stops the search, so
   * later views are not looked up and only that one id is reported.
   */
  public static FragmentNotificationListBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.blurLayout;
      BlurryLinearLayoutView blurLayout = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_notification;
      RecyclerView rlNotification = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentNotificationListBinding((ConstraintLayout) rootView, blurLayout,
          rlNotification, toolbar, tvTitle);
    }
    // getResourceName expands the int id into its full resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
