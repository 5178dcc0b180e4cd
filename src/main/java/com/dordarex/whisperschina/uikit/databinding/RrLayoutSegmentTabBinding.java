/*
 * Binds the view tree of LayoutIds.rr_layout_segment_tab to a LinearLayout root with one required
 * TabLayout. The inflate overloads both end in the three-argument form, which inflates, optionally
 * attaches to a parent, and passes the root to bind. bind finds the TabLayout by
 * ViewIds.tab_layout and either builds the binding or reports that id as missing.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import unnamed.BindingFailures;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RrLayoutSegmentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private RrLayoutSegmentTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrLayoutSegmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrLayoutSegmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout's root; parent only influences its layout
    // params, and addView below handles attaching.
    View root = inflater.inflate(LayoutIds.rr_layout_segment_tab, parent, false);
    // A null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrLayoutSegmentTabBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early, with id holding that view's ID.
    int id;
    // There is a single lookup, so a failure always names ViewIds.tab_layout.
    missingId: {
      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root has to be a LinearLayout; another type throws ClassCastException.
      return new RrLayoutSegmentTabBinding((LinearLayout) rootView, tabLayout);
    }
    // The resource name of ViewIds.tab_layout forms the message; return null runs only if fail
    // returns.
    BindingFailures.fail("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
