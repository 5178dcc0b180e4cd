/*
 * Gives typed access to the views of the wall box charging history screen: a content container,
 * the history list, a header row with date and total kWh texts, a toolbar inside a blur layout and
 * a title. Inflation goes through bind, which looks up eight required children by id in order. The
 * holder is built only if every lookup succeeds. Otherwise the first missing id's resource name is
 * reported through BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.BindingFailures;

public final class FragmentWallBoxChargingHistoryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the inflated root to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout historyContent;

  @NonNull
  public final RecyclerView rlChargingHistory;

  @NonNull
  public final RelativeLayout rlHostRvTitle;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final BlurryLinearLayoutView toolbarLayout;

  @NonNull
  public final TextView tvHostTitleDate;

  @NonNull
  public final TextView tvHostTotalKwh;

  @NonNull
  public final TextView tvTitle;

  private FragmentWallBoxChargingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout historyContent, @NonNull RecyclerView rlChargingHistory,
      @NonNull RelativeLayout rlHostRvTitle, @NonNull Toolbar toolBar,
      @NonNull BlurryLinearLayoutView toolbarLayout, @NonNull TextView tvHostTitleDate,
      @NonNull TextView tvHostTotalKwh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.historyContent = historyContent;
    this.rlChargingHistory = rlChargingHistory;
    this.rlHostRvTitle = rlHostRvTitle;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
    this.tvHostTitleDate = tvHostTitleDate;
    this.tvHostTotalKwh = tvHostTotalKwh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallBoxChargingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallBoxChargingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under this method's control; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_wall_box_charging_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallBoxChargingHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, and id always holds the id being checked, so the first failure
    // decides what is reported. If history_content is found but rl_charging_history is not, the
    // message names rl_charging_history.
    missingId: {
      id = ViewIds.history_content;
      RelativeLayout historyContent = ViewBindings.findChildViewById(rootView, id);
      if (historyContent == null) {
        break missingId;
      }

      id = ViewIds.rl_charging_history;
      // findChildViewById returns whatever type the assignment asks for; a view of another class
      // under this id would throw ClassCastException at this assignment rather than reaching the
      // missing-view path.
      RecyclerView rlChargingHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlChargingHistory == null) {
        break missingId;
      }

      id = ViewIds.rl_host_rv_title;
      RelativeLayout rlHostRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHostRvTitle == null) {
        break missingId;
      }

      // The toolbar is matched by the id tool_bar, so a layout that gives its toolbar a different
      // id fails here.
      id = ViewIds.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = ViewIds.toolbarLayout;
      BlurryLinearLayoutView toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_host_title_date;
      TextView tvHostTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTitleDate == null) {
        break missingId;
      }

      id = ViewIds.tv_host_total_kwh;
      TextView tvHostTotalKwh = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTotalKwh == null) {
        break missingId;
      }

      // The title is checked last, so it is reported only when the seven views before it are all
      // present.
      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight views are present; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentWallBoxChargingHistoryBinding((ConstraintLayout) rootView, historyContent,
          rlChargingHistory, rlHostRvTitle, toolBar, toolbarLayout, tvHostTitleDate, tvHostTotalKwh,
          tvTitle);
    }
    // Converts the stored id into its resource name for the failure text.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
