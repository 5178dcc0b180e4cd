/*
 * Holds typed references to the seven views of the fragment_inspiration layout under its
 * ConstraintLayout root: a blurred header, a pull-down scroll layout, a refresh layout, a section
 * list frame, a tab bar with its edge mask, and a section recycler view. A caller can use either
 * inflate overload, and both end in bind, or it can pass an already inflated root straight to
 * bind. bind looks the views up in a fixed order and builds the object only when every lookup
 * succeeds. Otherwise it hands the first missing view's ID name to BindingFailures.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.dordarex.whisperschina.core.base.baseview.HomepagePullDownScrollLayout;
import com.dordarex.whisperschina.core.base.baseview.PulldownRefreshLayout;
import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.feature.homepage.view.HomePageScreenRecyclerView;
import com.dordarex.whisperschina.widget.EdgeTransparentView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set only by the private constructor, so the static inflate and bind
 * methods are the only way to get an instance.
 */
public final class FragmentInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurHeader;

  @NonNull
  public final HomepagePullDownScrollLayout exproleScroll;

  @NonNull
  public final FrameLayout frameSectionList;

  @NonNull
  public final PulldownRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout sectionTabLayout;

  @NonNull
  public final EdgeTransparentView sectionTabLayoutMask;

  @NonNull
  public final HomePageScreenRecyclerView sectionView;

  private FragmentInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurHeader,
      @NonNull HomepagePullDownScrollLayout exproleScroll,
      @NonNull FrameLayout frameSectionList, @NonNull PulldownRefreshLayout refreshLayout,
      @NonNull TabLayout sectionTabLayout, @NonNull EdgeTransparentView sectionTabLayoutMask,
      @NonNull HomePageScreenRecyclerView sectionView) {
    this.rootView = rootView;
    this.blurHeader = blurHeader;
    this.exproleScroll = exproleScroll;
    this.frameSectionList = frameSectionList;
    this.refreshLayout = refreshLayout;
    this.sectionTabLayout = sectionTabLayout;
    this.sectionTabLayoutMask = sectionTabLayoutMask;
    this.sectionView = sectionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout's own root rather than the parent,
    // which is what bind needs; a non-null parent still supplies layout parameters, and attaching
    // is then done by hand.
    View root = inflater.inflate(LayoutIds.fragment_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspirationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so one error path serves all seven lookups.
    missingId: {
      id = ViewIds5.blur_header;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      BlurryLinearLayoutView blurHeader = ViewBindings.findChildViewById(rootView, id);
      if (blurHeader == null) {
        break missingId;
      }

      id = ViewIds5.exprole_scroll;
      HomepagePullDownScrollLayout exproleScroll = ViewBindings.findChildViewById(rootView, id);
      if (exproleScroll == null) {
        break missingId;
      }

      id = ViewIds5.frame_section_list;
      FrameLayout frameSectionList = ViewBindings.findChildViewById(rootView, id);
      if (frameSectionList == null) {
        break missingId;
      }

      id = ViewIds5.refresh_layout;
      PulldownRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds5.section_tab_layout;
      TabLayout sectionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionTabLayout == null) {
        break missingId;
      }

      id = ViewIds5.sectionTabLayoutMask;
      EdgeTransparentView sectionTabLayoutMask = ViewBindings.findChildViewById(rootView, id);
      if (sectionTabLayoutMask == null) {
        break missingId;
      }

      id = ViewIds5.sectionView;
      HomePageScreenRecyclerView sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      // The layout root must itself be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of going down the missing-ID path.
      return new FragmentInspirationBinding((ConstraintLayout) rootView, blurHeader, exproleScroll,
          frameSectionList, refreshLayout, sectionTabLayout, sectionTabLayoutMask, sectionView);
    }
    // Example: if blur_header is found but exprole_scroll is not, id still holds
    // ViewIds5.exprole_scroll, and getResourceName turns it into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns normally, and then the caller receives null.
    return null;
  }
}
