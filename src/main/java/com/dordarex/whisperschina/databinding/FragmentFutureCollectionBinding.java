/*
 * Binds the fragment_future_collection layout: a ViewPager2, a CustomTabLayout and a
 * NestedScrollableHost under a ConstraintLayout root. bind looks up pager, tabs and host in that
 * order and returns a binding only when all three exist. Otherwise it reports the first missing id
 * by resource name. inflate is a thin wrapper that parses the layout and calls bind.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dordarex.whisperschina.common.CustomTabLayout;
import com.dordarex.whisperschina.widget.NestedScrollableHost;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentFutureCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 futurePager;

  @NonNull
  public final CustomTabLayout futureTabs;

  /**
   * Found by its own id; the binding does not check how it relates to futurePager in the tree.
   */
  @NonNull
  public final NestedScrollableHost pagerHost;

  private FragmentFutureCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 futurePager, @NonNull CustomTabLayout futureTabs,
      @NonNull NestedScrollableHost pagerHost) {
    this.rootView = rootView;
    this.futurePager = futurePager;
    this.futureTabs = futureTabs;
    this.pagerHost = pagerHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFutureCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFutureCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below, never by the inflater.
    View root = inflater.inflate(LayoutIds.fragment_future_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFutureCollectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failure can report the missing view.
    int id;
    missingId: {
      id = ViewIds.futurePager;
      // The pager is searched first, so if it is missing, the tab and host lookups never run.
      ViewPager2 futurePager = ViewBindings.findChildViewById(rootView, id);
      if (futurePager == null) {
        break missingId;
      }

      id = ViewIds.futureTabs;
      CustomTabLayout futureTabs = ViewBindings.findChildViewById(rootView, id);
      if (futureTabs == null) {
        break missingId;
      }

      id = ViewIds.pagerHost;
      NestedScrollableHost pagerHost = ViewBindings.findChildViewById(rootView, id);
      if (pagerHost == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root for the cast; any other root throws ClassCastException.
      return new FragmentFutureCollectionBinding((ConstraintLayout) rootView, futurePager,
          futureTabs, pagerHost);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
