/*
 * Binds a list screen's three views, a RecyclerView, a Toolbar and a blurred toolbar container, to
 * typed fields over a FrameLayout root. inflate creates the tree, and bind looks up each view in
 * order, returning a holder only when all three are present and otherwise reporting the first
 * missing id by name.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentNotificationSettingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView rlNotificationConfigs;

  public final Toolbar toolbar;

  public final BlurryLinearLayoutView toolbarLayout;

  private FragmentNotificationSettingBinding(FrameLayout rootView,
      RecyclerView rlNotificationConfigs, Toolbar toolbar,
      BlurryLinearLayoutView toolbarLayout) {
    this.rootView = rootView;
    this.rlNotificationConfigs = rlNotificationConfigs;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentNotificationSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNotificationSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the root is returned; it is added to parent by hand
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotificationSettingBinding bind(View rootView) {
    int id;
    // id names the current lookup, so after a break it identifies the missing view; if the
    // RecyclerView is absent, the toolbar lookups never run.
    missingId: {
      id = ViewIds.rl_notification_configs;
      RecyclerView rlNotificationConfigs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationConfigs == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbarLayout;
      BlurryLinearLayoutView toolbarLayout = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById matches only descendants.
      return new FragmentNotificationSettingBinding((FrameLayout) rootView, rlNotificationConfigs,
          toolbar, toolbarLayout);
    }
    // Turns the int id into its resource name for the message; if BindingFailures.fail returns,
    // bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "+missingId);
    return null;
  }
}
