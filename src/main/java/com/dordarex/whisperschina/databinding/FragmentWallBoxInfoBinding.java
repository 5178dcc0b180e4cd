/*
 * Gives typed access to the views of the wall box info screen. These include main and secondary
 * task buttons, history and info icons, an info section with a collapsible arrow, a scroll
 * container, a toolbar in a blur layout, a title, four description texts and a bottom view. The
 * inflate overloads inflate the info layout and pass its root to bind. bind looks up fifteen
 * required children by id in a fixed order and builds the holder only when every one is present.
 * If any is missing, the first missing id is converted to its resource name and reported through
 * BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.uikit.arrow.RRCollapsibleArrow;
import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;
import com.dordarex.whisperschina.uikit.button.RRTextButton;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.BindingFailures;

public final class FragmentWallBoxInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the inflated root to ConstraintLayout
   * before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRSecondaryButton btnMainTask;

  @NonNull
  public final RRTextButton btnSubTask;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivWallBoxInfo;

  @NonNull
  public final LinearLayoutCompat llWallBoxInfo;

  @NonNull
  public final RRCollapsibleArrow rrCollArrow;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final BlurryLinearLayoutView toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateToNewestVersionDesc;

  @NonNull
  public final TextView tvWallBoxIdContent;

  @NonNull
  public final TextView tvWallBoxSimDesc;

  @NonNull
  public final TextView tvWallBoxVersionInfoDesc;

  /**
   * Typed as plain View, so any view class under v_bottom satisfies the lookup.
   */
  @NonNull
  public final View vBottom;

  private FragmentWallBoxInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRSecondaryButton btnMainTask, @NonNull RRTextButton btnSubTask,
      @NonNull AppCompatImageView ivHistory, @NonNull AppCompatImageView ivWallBoxInfo,
      @NonNull LinearLayoutCompat llWallBoxInfo, @NonNull RRCollapsibleArrow rrCollArrow,
      @NonNull ScrollView svContainer, @NonNull Toolbar toolBar,
      @NonNull BlurryLinearLayoutView toolbarLayout, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateToNewestVersionDesc, @NonNull TextView tvWallBoxIdContent,
      @NonNull TextView tvWallBoxSimDesc, @NonNull TextView tvWallBoxVersionInfoDesc,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.btnMainTask = btnMainTask;
    this.btnSubTask = btnSubTask;
    this.ivHistory = ivHistory;
    this.ivWallBoxInfo = ivWallBoxInfo;
    this.llWallBoxInfo = llWallBoxInfo;
    this.rrCollArrow = rrCollArrow;
    this.svContainer = svContainer;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
    this.tvUpdateToNewestVersionDesc = tvUpdateToNewestVersionDesc;
    this.tvWallBoxIdContent = tvWallBoxIdContent;
    this.tvWallBoxSimDesc = tvWallBoxSimDesc;
    this.tvWallBoxVersionInfoDesc = tvWallBoxVersionInfoDesc;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallBoxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallBoxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching the root; the
    // explicit addView then attaches it only on request and needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.fragment_wall_box_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallBoxInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break always carries the failing id and later lookups are
    // skipped. If the first four views are found but ll_wall_box_info is absent, the message names
    // ll_wall_box_info and the remaining ten are never looked up.
    missingId: {
      id = ViewIds.btn_main_task;
      // findChildViewById returns the type this assignment expects, so the view at btn_main_task
      // must be an RRSecondaryButton or a subclass of it, or a ClassCastException is thrown
      // instead of a missing-view report.
      RRSecondaryButton btnMainTask = ViewBindings.findChildViewById(rootView, id);
      if (btnMainTask == null) {
        break missingId;
      }

      id = ViewIds.btn_sub_task;
      RRTextButton btnSubTask = ViewBindings.findChildViewById(rootView, id);
      if (btnSubTask == null) {
        break missingId;
      }

      id = ViewIds.iv_history;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = ViewIds.iv_wall_box_info;
      AppCompatImageView ivWallBoxInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivWallBoxInfo == null) {
        break missingId;
      }

      id = ViewIds.ll_wall_box_info;
      LinearLayoutCompat llWallBoxInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWallBoxInfo == null) {
        break missingId;
      }

      // Custom view classes such as RRCollapsibleArrow are matched the same way as platform views:
      // only presence under the id is checked, and the class must match the declared type.
      id = ViewIds.rr_coll_arrow;
      RRCollapsibleArrow rrCollArrow = ViewBindings.findChildViewById(rootView, id);
      if (rrCollArrow == null) {
        break missingId;
      }

      id = ViewIds.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = ViewIds.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The blur layout is matched by toolbar_layout and the toolbar above by tool_bar; each must
      // carry exactly these ids in the inflated layout.
      id = ViewIds.toolbar_layout;
      BlurryLinearLayoutView toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The four description texts are checked one by one, so a layout missing several of them
      // reports only the first in this order.
      id = ViewIds.tv_update_to_newest_version_desc;
      TextView tvUpdateToNewestVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateToNewestVersionDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_wall_box_id_content;
      TextView tvWallBoxIdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWallBoxIdContent == null) {
        break missingId;
      }

      id = ViewIds.tv_wall_box_sim_desc;
      TextView tvWallBoxSimDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWallBoxSimDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_wall_box_version_info_desc;
      TextView tvWallBoxVersionInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWallBoxVersionInfoDesc == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the fourteen views before it are present.
      id = ViewIds.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root must be a ConstraintLayout or
      // this cast throws.
      return new FragmentWallBoxInfoBinding((ConstraintLayout) rootView, btnMainTask, btnSubTask,
          ivHistory, ivWallBoxInfo, llWallBoxInfo, rrCollArrow, svContainer, toolBar, toolbarLayout,
          tvTitle, tvUpdateToNewestVersionDesc, tvWallBoxIdContent, tvWallBoxSimDesc,
          tvWallBoxVersionInfoDesc, vBottom);
    }
    // Converts the stored numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
