/*
 * Gives typed access to the views of one inflated layout. inflate builds the tree from
 * LayoutIds.layout_wallbox_set_time_range_dialog, can add it to a parent, and then hands the root
 * to bind. bind looks up eleven children by id in a fixed order. When all of them are found, it
 * passes them to the private constructor, which stores them in public final fields beside the
 * root. A missing child stops the lookups, and its resource name goes to BindingFailures.fail;
 * instances keep no other state.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.core.base.timepicker.RRTimePicker;
import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWallboxSetTimeRangeDialogBinding implements ViewBinding {
  /**
   * The layout's own top view, as passed to bind; bind casts it to FrameLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final RRSecondaryButton confirmBtn;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final RRTimePicker picker;

  @NonNull
  public final RelativeLayout rlTimeslotSetting;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeEndTitle;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTimeStartTitle;

  @NonNull
  public final View vBottomLine;

  /**
   * Only bind calls this, after every lookup has returned a view, so each argument is non-null;
   * callers get instances through inflate or bind.
   */
  private LayoutWallboxSetTimeRangeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull AppCompatImageView closeBtn,
      @NonNull RRSecondaryButton confirmBtn, @NonNull LinearLayout frame,
      @NonNull RRTimePicker picker, @NonNull RelativeLayout rlTimeslotSetting,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeEndTitle, @NonNull TextView tvTimeStart,
      @NonNull TextView tvTimeStartTitle, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.frame = frame;
    this.picker = picker;
    this.rlTimeslotSetting = rlTimeslotSetting;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeEndTitle = tvTimeEndTitle;
    this.tvTimeStart = tvTimeStart;
    this.tvTimeStartTitle = tvTimeStartTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static LayoutWallboxSetTimeRangeDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallboxSetTimeRangeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root for its cast; the parent, if given, still supplies layout params.
    View root = inflater.inflate(LayoutIds.layout_wallbox_set_time_range_dialog, parent, false);
    // The view is attached by hand after inflation, so a true flag with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from the same layout; each child is cast to its field
   * type, so a view of another class under a matching id throws ClassCastException.
   */
  @NonNull
  public static LayoutWallboxSetTimeRangeDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the failure report after this block.
    int id;
    // id always holds the last id tried, so a break leaves it naming the missing view. Example: if
    // blur_back, closeBtn and confirmBtn resolve but frame does not, id equals ViewIds.frame when
    // the block exits, and frame is the id reported even if later views are also absent.
    missingId: {
      id = ViewIds.blur_back;
      BlurryLinearLayoutView blurBack = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ViewIds.closeBtn;
      AppCompatImageView closeBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = ViewIds.confirmBtn;
      RRSecondaryButton confirmBtn = (RRSecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ViewIds.frame;
      LinearLayout frame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.picker;
      RRTimePicker picker = (RRTimePicker) ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = ViewIds.rl_timeslot_setting;
      RelativeLayout rlTimeslotSetting = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTimeslotSetting == null) {
        break missingId;
      }

      id = ViewIds.tv_time_end;
      TextView tvTimeEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = ViewIds.tv_time_end_title;
      TextView tvTimeEndTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEndTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_time_start;
      TextView tvTimeStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = ViewIds.tv_time_start_title;
      TextView tvTimeStartTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStartTitle == null) {
        break missingId;
      }

      id = ViewIds.v_bottom_line;
      // No cast: any View type is accepted for the bottom line.
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new LayoutWallboxSetTimeRangeDialogBinding((FrameLayout) rootView, blurBack, closeBtn,
          confirmBtn, frame, picker, rlTimeslotSetting, tvTimeEnd, tvTimeEndTitle, tvTimeStart,
          tvTimeStartTitle, vBottomLine);
    }
    // getResourceName turns the int id into its package:type/entry name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
