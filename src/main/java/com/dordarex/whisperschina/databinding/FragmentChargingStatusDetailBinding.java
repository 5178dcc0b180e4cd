/*
 * Holds typed references to the views of the fragment_charging_status_detail layout, built either
 * by inflating that layout or by binding a view tree that already exists. Both inflate overloads
 * pass the new root to bind. bind looks up each required child by ID in a fixed order and wraps
 * the content child in its own LayoutChargingStatusDetailBinding. It calls the private constructor
 * only when every lookup has found a view, and because all fields are final, a binding stays tied
 * to the one tree it was built from.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dordarex.whisperschina.core.base.baseview.HomepagePullDownScrollLayout;
import com.dordarex.whisperschina.core.base.baseview.PulldownRefreshLayout;
import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChargingStatusDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurLayout;

  /**
   * This is a nested binding rather than a View, so the views inside the content child are reached
   * through this object's own fields, which bind fills by binding that child separately.
   */
  @NonNull
  public final LayoutChargingStatusDetailBinding content;

  @NonNull
  public final PulldownRefreshLayout refreshHeader;

  @NonNull
  public final HomepagePullDownScrollLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout toastContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentChargingStatusDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurLayout, @NonNull LayoutChargingStatusDetailBinding content,
      @NonNull PulldownRefreshLayout refreshHeader,
      @NonNull HomepagePullDownScrollLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout toastContainer, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.content = content;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.toastContainer = toastContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the inflater returns the layout's own root rather
    // than the parent, which is the view bind needs, while a given parent still supplies layout
    // params.
    View root = inflater.inflate(LayoutIds.fragment_charging_status_detail, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingStatusDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before its lookup, so breaking out of this block leaves id
    // holding exactly the ID that had no view.
    missingId: {
      id = ViewIds.blurLayout;
      BlurryLinearLayoutView blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = ViewIds.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The content child is bound before refreshHeader is looked up, so a view missing inside the
      // content layout is reported by that nested bind ahead of any later missing view in this
      // layout.
      LayoutChargingStatusDetailBinding binding_content = LayoutChargingStatusDetailBinding.bind(content);

      id = ViewIds.refreshHeader;
      PulldownRefreshLayout refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      HomepagePullDownScrollLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toastContainer;
      FrameLayout toastContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a ConstraintLayout, and any other root type
      // fails here with a ClassCastException.
      return new FragmentChargingStatusDetailBinding((ConstraintLayout) rootView, blurLayout,
          binding_content, refreshHeader, refreshLayout, scrollView, toastContainer, toolbar,
          tvTitle);
    }
    // Only the first gap is named: if both toolbar and tv_title were missing, the message would
    // carry toolbar's resource name, because toolbar is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
