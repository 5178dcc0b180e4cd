/*
 * Binds the invitation list layout: a ConstraintLayout root holding a ViewPager2, a TabLayout and
 * a NestedScrollableHost. Callers inflate with either overload or bind an existing tree, and both
 * routes reach bind, which finds the three children and hands them to the private constructor. The
 * binding only exposes the views; it attaches no adapter and links the tabs to nothing.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dordarex.whisperschina.widget.NestedScrollableHost;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutInvitationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 invitationPager;

  @NonNull
  public final TabLayout invitationTabs;

  @NonNull
  public final NestedScrollableHost pagerHost;

  private LayoutInvitationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 invitationPager, @NonNull TabLayout invitationTabs,
      @NonNull NestedScrollableHost pagerHost) {
    this.rootView = rootView;
    this.invitationPager = invitationPager;
    this.invitationTabs = invitationTabs;
    this.pagerHost = pagerHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvitationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called on the parent only when attachToParent is true, so that case needs a
   * non-null parent. The inflater itself is always told not to attach.
   */
  @NonNull
  public static LayoutInvitationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_invitation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvitationListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order pager, tabs, host. If several views are missing, the message names
    // the first of them in that order.
    missingId: {
      id = ViewIds.invitationPager;
      // The search covers every descendant below the root, so the pager is found whatever
      // container it is nested in.
      ViewPager2 invitationPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (invitationPager == null) {
        break missingId;
      }

      id = ViewIds.invitation_tabs;
      TabLayout invitationTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (invitationTabs == null) {
        break missingId;
      }

      id = ViewIds.pagerHost;
      NestedScrollableHost pagerHost = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
      if (pagerHost == null) {
        break missingId;
      }

      return new LayoutInvitationListBinding((ConstraintLayout) rootView, invitationPager,
          invitationTabs, pagerHost);
    }
    // The message carries the resource name of the first view not found, not its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
