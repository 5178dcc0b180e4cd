/*
 * Binds the time range picker layout, a FrameLayout root whose children are all resolved by id.
 * These include a blur backdrop, close and confirm buttons, a LinearLayout frame, a time picker, a
 * timeslot setting row, start and end time texts with their titles, and a bottom line. The inflate
 * overloads create the tree and hand it to bind. bind checks all eleven ids in order, stops at the
 * first missing one, and constructs the binding only when every lookup succeeds. Here frame is a
 * child found by id, not the root.
 */
package com.dordarex.whisperschina.base.databinding;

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
import unnamed.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTimeRangePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final RRSecondaryButton confirmBtn;

  /**
   * Found by id below the root, so unlike rootView it is a separate LinearLayout.
   */
  @NonNull
  public final LinearLayout frame;

  /**
   * Typed as the app's own RRTimePicker; the lookup's generic return is assigned to that type in
   * bind, so a view of another type under this id would fail with ClassCastException there.
   */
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
   * Private; bind is the only caller and passes it only views that were all found.
   */
  private FragmentTimeRangePickerBinding(@NonNull FrameLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull AppCompatImageView closeBtn,
      @NonNull RRSecondaryButton confirmBtn, @NonNull LinearLayout frame, @NonNull RRTimePicker picker,
      @NonNull RelativeLayout rlTimeslotSetting, @NonNull TextView tvTimeEnd,
      @NonNull TextView tvTimeEndTitle, @NonNull TextView tvTimeStart,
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

  @NonNull
  public static FragmentTimeRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation against the parent only sets layout params; the explicit addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_time_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeRangePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the first missing id. For example, if
    // picker returns null, the method stops there and reports picker. In that case
    // rl_timeslot_setting and the later ids are never checked.
    missingId: {
      id = ResourceIds.blur_back;
      BlurryLinearLayoutView blurBack = ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ResourceIds.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = ResourceIds.confirmBtn;
      RRSecondaryButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ResourceIds.frame;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.picker;
      RRTimePicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = ResourceIds.rl_timeslot_setting;
      RelativeLayout rlTimeslotSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeslotSetting == null) {
        break missingId;
      }

      // The end-time pair is checked before the start-time pair. If both tv_time_end and
      // tv_time_start are missing, the error names tv_time_end.
      id = ResourceIds.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = ResourceIds.tv_time_end_title;
      TextView tvTimeEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEndTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = ResourceIds.tv_time_start_title;
      TextView tvTimeStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStartTitle == null) {
        break missingId;
      }

      id = ResourceIds.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new FragmentTimeRangePickerBinding((FrameLayout) rootView, blurBack, closeBtn,
          confirmBtn, frame, picker, rlTimeslotSetting, tvTimeEnd, tvTimeEndTitle, tvTimeStart,
          tvTimeStartTitle, vBottomLine);
    }
    // Turns the id left by the failed step into its resource name for the message.
    BindingFailures.fail("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    // Reached only if fail returns without throwing.
    return null;
  }
}
