/*
 * Binds the fragment_explore_list layout, whose root is a FrameLayout, to three custom views: a
 * list, a pull-down scroll layout and a refresh layout. inflate parses the layout and passes the
 * root to bind. bind looks the views up in list, scroll, refresh order and reports the first
 * missing id by resource name. Nothing is created until all three are found.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordarex.whisperschina.core.base.baseview.HomepagePullDownScrollLayout;
import com.dordarex.whisperschina.core.base.baseview.PulldownRefreshLayout;
import com.dordarex.whisperschina.core.base.baseview.SwipeScreenRecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentExploreListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeScreenRecyclerView exploreList;

  @NonNull
  public final HomepagePullDownScrollLayout exproleScroll;

  @NonNull
  public final PulldownRefreshLayout refreshLayout;

  private FragmentExploreListBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeScreenRecyclerView exploreList,
      @NonNull HomepagePullDownScrollLayout exproleScroll,
      @NonNull PulldownRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.exploreList = exploreList;
    this.exproleScroll = exproleScroll;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout here, unlike the ConstraintLayout roots of the other screens, so
    // callers get FrameLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentExploreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater.
    View root = inflater.inflate(LayoutIds.fragment_explore_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failure can report the missing view.
    int id;
    missingId: {
      // Ids here use snake_case names while fields are camelCase; each id is paired with its field
      // only by these adjacent lines.
      id = ViewIds.explore_list;
      SwipeScreenRecyclerView exploreList = ViewBindings.findChildViewById(rootView, id);
      if (exploreList == null) {
        break missingId;
      }

      id = ViewIds.exprole_scroll;
      HomepagePullDownScrollLayout exproleScroll = ViewBindings.findChildViewById(rootView, id);
      if (exproleScroll == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      PulldownRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      // A missing refresh layout is reported only when the list and scroll views were both found
      // first.
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; a different root type throws ClassCastException.
      return new FragmentExploreListBinding((FrameLayout) rootView, exploreList, exproleScroll,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
