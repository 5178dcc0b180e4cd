/*
 * Gives the bespoke homepage fragment typed access to seven child views of its layout, plus the
 * ConstraintLayout root. Callers get an instance either from inflate, which builds the layout and
 * forwards its root to bind, or by handing an already inflated view to bind. bind resolves the
 * children one at a time in the order the fields are declared. The first child that cannot be
 * found ends the search, and its resource name is passed to BindingFailures.fail. Every field is
 * final and set once in the private constructor, so a returned holder never has a missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class FragmentBespokeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout, so a
   * layout with a different root type fails with ClassCastException.
   */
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

  /**
   * Private, so the public inflate and bind methods are the only way to get an instance. Those
   * paths check each argument for null before calling it.
   */
  private FragmentBespokeBinding(@NonNull ConstraintLayout rootView,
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

  public static FragmentBespokeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a standalone root. Without a parent, the root's own layout
    // attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  public static FragmentBespokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose. With true, inflate would return parent rather than the new
    // layout, and bind would search the parent's children.
    View root = inflater.inflate(LayoutIds.fragment_bespoke, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBespokeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a check breaks out of this block, id still
    // holds the ID that failed. For example, if exprole_scroll is present but frame_section_list
    // is absent, the message names frame_section_list, and the remaining four views are not
    // searched.
    missingId: {
      id = ViewIds5.blur_header;
      BlurryLinearLayoutView blurHeader =
          (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurHeader == null) {
        break missingId;
      }

      id = ViewIds5.exprole_scroll;
      HomepagePullDownScrollLayout exproleScroll =
          (HomepagePullDownScrollLayout) ViewBindings.findChildViewById(rootView, id);
      if (exproleScroll == null) {
        break missingId;
      }

      id = ViewIds5.frame_section_list;
      FrameLayout frameSectionList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameSectionList == null) {
        break missingId;
      }

      id = ViewIds5.refresh_layout;
      PulldownRefreshLayout refreshLayout =
          (PulldownRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds5.section_tab_layout;
      TabLayout sectionTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTabLayout == null) {
        break missingId;
      }

      id = ViewIds5.sectionTabLayoutMask;
      EdgeTransparentView sectionTabLayoutMask =
          (EdgeTransparentView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTabLayoutMask == null) {
        break missingId;
      }

      id = ViewIds5.sectionView;
      HomePageScreenRecyclerView sectionView =
          (HomePageScreenRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      return new FragmentBespokeBinding((ConstraintLayout) rootView, blurHeader, exproleScroll,
          frameSectionList, refreshLayout, sectionTabLayout, sectionTabLayoutMask, sectionView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the failure
    // message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Only reached when fail returns normally, and in that case the caller receives null instead
    // of a binding.
    return null;
  }
}
