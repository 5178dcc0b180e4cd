/*
 * Binds the sixteen child views of the layout LayoutIds.fragment_scan_to_bing_wall_box to typed
 * fields, alongside its ConstraintLayout root. inflate creates the tree and passes its root to
 * bind. bind finds each view by id in a fixed sequence, starting with the bind button and ending
 * with the view pager. The first id that finds no view ends the sequence, and its resource name is
 * handed to BindingFailures.fail. When every id resolves, the private constructor stores the views
 * in final fields, and getRoot returns the root.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dordarex.whisperschina.widget.EdgeTransparentView;
import com.dordarex.whisperschina.widget.ptr.PullToRefreshLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentScanToBingWallBoxBinding implements ViewBinding {
  /**
   * Root element of the layout, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so the layout must have one at the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnScanBind;

  @NonNull
  public final ConstraintLayout contentContainerLayout;

  /**
   * An ImageSwitcher, distinct from the two plain image views below; its lookup casts to that
   * exact widget type.
   */
  @NonNull
  public final ImageSwitcher isWallbox;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatImageView ivWallBox;

  /**
   * A second AppCompatImageView with its own id; bind requires both ivWallBox and ivWallBox2 to be
   * present.
   */
  @NonNull
  public final AppCompatImageView ivWallBox2;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBindHelp;

  @NonNull
  public final TextView tvBindStatus;

  @NonNull
  public final TextView tvScanNotebook;

  @NonNull
  public final ConstraintLayout wallBoxContainer;

  @NonNull
  public final EdgeTransparentView wallBoxFadingEdgeView;

  /**
   * Held only as a View, so no cast is applied when it is looked up.
   */
  @NonNull
  public final View wallBoxImgMask;

  @NonNull
  public final TabLayout wallBoxTabs;

  /**
   * ViewPager2 found by its own id; this class does not connect it to wallBoxTabs.
   */
  @NonNull
  public final ViewPager2 wallBoxViewPager;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * parameter.
   */
  private FragmentScanToBingWallBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnScanBind, @NonNull ConstraintLayout contentContainerLayout,
      @NonNull ImageSwitcher isWallbox, @NonNull AppCompatImageView ivScan,
      @NonNull AppCompatImageView ivWallBox, @NonNull AppCompatImageView ivWallBox2,
      @NonNull PullToRefreshLayout refreshLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvBindHelp, @NonNull TextView tvBindStatus, @NonNull TextView tvScanNotebook,
      @NonNull ConstraintLayout wallBoxContainer,
      @NonNull EdgeTransparentView wallBoxFadingEdgeView, @NonNull View wallBoxImgMask,
      @NonNull TabLayout wallBoxTabs, @NonNull ViewPager2 wallBoxViewPager) {
    this.rootView = rootView;
    this.btnScanBind = btnScanBind;
    this.contentContainerLayout = contentContainerLayout;
    this.isWallbox = isWallbox;
    this.ivScan = ivScan;
    this.ivWallBox = ivWallBox;
    this.ivWallBox2 = ivWallBox2;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
    this.tvBindHelp = tvBindHelp;
    this.tvBindStatus = tvBindStatus;
    this.tvScanNotebook = tvScanNotebook;
    this.wallBoxContainer = wallBoxContainer;
    this.wallBoxFadingEdgeView = wallBoxFadingEdgeView;
    this.wallBoxImgMask = wallBoxImgMask;
    this.wallBoxTabs = wallBoxTabs;
    this.wallBoxViewPager = wallBoxViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanToBingWallBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root without a parent, so it is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanToBingWallBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the addView below is the only attach path; with attachToParent
    // true, a null parent throws a NullPointerException there.
    View root = inflater.inflate(LayoutIds.fragment_scan_to_bing_wall_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanToBingWallBoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Ids are checked in the order the fields are declared, and id is updated before each lookup;
    // if, say, the first nine resolve but tv_bind_status does not, the break leaves id at
    // tv_bind_status and only that view is reported.
    missingId: {
      id = ViewIds.btn_scan_bind;
      AppCompatButton btnScanBind = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnScanBind == null) {
        break missingId;
      }

      id = ViewIds.content_container_layout;
      ConstraintLayout contentContainerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainerLayout == null) {
        break missingId;
      }

      id = ViewIds.is_wallbox;
      // The cast expects an ImageSwitcher; a different widget under this id raises
      // ClassCastException instead of the missing-view message.
      ImageSwitcher isWallbox = (ImageSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (isWallbox == null) {
        break missingId;
      }

      id = ViewIds.iv_scan;
      AppCompatImageView ivScan = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = ViewIds.iv_wall_box;
      AppCompatImageView ivWallBox = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWallBox == null) {
        break missingId;
      }

      // A missing ivWallBox2 is reported on its own even when ivWallBox was found, because each id
      // is checked separately.
      id = ViewIds.iv_wall_box2;
      AppCompatImageView ivWallBox2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWallBox2 == null) {
        break missingId;
      }

      // PullToRefreshLayout is looked up like any other child; it must sit under the root, not be
      // the root itself.
      id = ViewIds.refreshLayout;
      PullToRefreshLayout refreshLayout = (PullToRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tool_bar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = ViewIds.tv_bind_help;
      TextView tvBindHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBindHelp == null) {
        break missingId;
      }

      id = ViewIds.tv_bind_status;
      TextView tvBindStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_notebook;
      TextView tvScanNotebook = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScanNotebook == null) {
        break missingId;
      }

      id = ViewIds.wallBoxContainer;
      ConstraintLayout wallBoxContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wallBoxContainer == null) {
        break missingId;
      }

      id = ViewIds.wallBoxFadingEdgeView;
      EdgeTransparentView wallBoxFadingEdgeView = (EdgeTransparentView) ViewBindings.findChildViewById(rootView, id);
      if (wallBoxFadingEdgeView == null) {
        break missingId;
      }

      id = ViewIds.wallBoxImgMask;
      // No cast is needed, since the field is a plain View.
      View wallBoxImgMask = ViewBindings.findChildViewById(rootView, id);
      if (wallBoxImgMask == null) {
        break missingId;
      }

      id = ViewIds.wallBoxTabs;
      TabLayout wallBoxTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (wallBoxTabs == null) {
        break missingId;
      }

      id = ViewIds.wallBoxViewPager;
      // Last lookup; passing this check means all sixteen views were found.
      ViewPager2 wallBoxViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (wallBoxViewPager == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentScanToBingWallBoxBinding((ConstraintLayout) rootView, btnScanBind,
          contentContainerLayout, isWallbox, ivScan, ivWallBox, ivWallBox2, refreshLayout, toolBar,
          tvBindHelp, tvBindStatus, tvScanNotebook, wallBoxContainer, wallBoxFadingEdgeView,
          wallBoxImgMask, wallBoxTabs, wallBoxViewPager);
    }
    // The message carries the resource name of the first absent view, resolved through the root's
    // Resources.
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
