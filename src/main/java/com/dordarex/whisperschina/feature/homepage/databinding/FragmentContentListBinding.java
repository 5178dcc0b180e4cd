/*
 * Binds the content list fragment's layout, which has a FrameLayout root and five typed children.
 * Among them are a swipe-aware RecyclerView, a pull-down scroll layout, a refresh layout, a
 * toolbar and a title. Callers inflate the layout through inflate, which forwards the new root to
 * bind, or call bind on a view they already hold. bind resolves the children in a fixed order and
 * constructs the holder only after every lookup succeeds. The first failed lookup ends the search
 * and is reported by resource name through BindingFailures.fail.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dordarex.whisperschina.core.base.baseview.HomepagePullDownScrollLayout;
import com.dordarex.whisperschina.core.base.baseview.PulldownRefreshLayout;
import com.dordarex.whisperschina.core.base.baseview.SwipeScreenRecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class FragmentContentListBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower FrameLayout type; bind casts the root to that type,
   * so any other root class throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeScreenRecyclerView contentList;

  @NonNull
  public final HomepagePullDownScrollLayout contentScroll;

  @NonNull
  public final PulldownRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentContentListBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeScreenRecyclerView contentList,
      @NonNull HomepagePullDownScrollLayout contentScroll,
      @NonNull PulldownRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.contentScroll = contentScroll;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout attributes are ignored
   * until the view is placed in a container.
   */
  public static FragmentContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the new layout. Passing true would
    // return parent instead.
    View root = inflater.inflate(LayoutIds.fragment_content_list, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentContentListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly the view that
    // was not found. For example, a layout lacking refresh_layout yields a message naming
    // refresh_layout, and toolbar and tv_title are skipped.
    missingId: {
      id = ViewIds5.content_list;
      SwipeScreenRecyclerView contentList =
          (SwipeScreenRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = ViewIds5.content_scroll;
      HomepagePullDownScrollLayout contentScroll =
          (HomepagePullDownScrollLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = ViewIds5.refresh_layout;
      PulldownRefreshLayout refreshLayout =
          (PulldownRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds5.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds5.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentContentListBinding((FrameLayout) rootView, contentList, contentScroll,
          refreshLayout, toolbar, tvTitle);
    }
    // getResourceName converts the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Null reaches the caller only when BindingFailures.fail returns instead of throwing.
    return null;
  }
}
