/*
 * Wraps an inflated fragment_timeslot_charging layout whose root is a ConstraintLayout and exposes
 * eleven descendant views as public final fields. The inflate overloads inflate the layout
 * resource and pass it to bind, and bind resolves each ID in turn. It builds an instance only when
 * every lookup succeeds; otherwise it reports the first missing ID through BindingFailures.fail.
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
import androidx.core.widget.NestedScrollView;

import com.dordarex.whisperschina.core.base.timepicker.RRTimePicker;
import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;
import com.dordarex.whisperschina.uikit.table.RRTableToggle;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTimeslotChargingBinding implements ViewBinding {
  /**
   * Returned by getRoot with its type narrowed to ConstraintLayout; it is the same view object
   * that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final RelativeLayout rlTimeslotSetting;

  @NonNull
  public final RRSecondaryButton saveBtn;

  @NonNull
  public final RRTimePicker timePicker;

  @NonNull
  public final RRTableToggle timeslotChargeToggle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeEndTitle;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTimeStartTitle;

  /**
   * A plain View, so bind accepts any view class under this ID without casting.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Called only from bind once all eleven lookups have succeeded, which is why every parameter is
   * non-null; it stores references and does no validation.
   */
  private FragmentTimeslotChargingBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nsContainer, @NonNull RelativeLayout rlTimeslotSetting,
      @NonNull RRSecondaryButton saveBtn, @NonNull RRTimePicker timePicker,
      @NonNull RRTableToggle timeslotChargeToggle, @NonNull Toolbar toolbar,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeEndTitle, @NonNull TextView tvTimeStart,
      @NonNull TextView tvTimeStartTitle, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.nsContainer = nsContainer;
    this.rlTimeslotSetting = rlTimeslotSetting;
    this.saveBtn = saveBtn;
    this.timePicker = timePicker;
    this.timeslotChargeToggle = timeslotChargeToggle;
    this.toolbar = toolbar;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeEndTitle = tvTimeEndTitle;
    this.tvTimeStart = tvTimeStart;
    this.tvTimeStartTitle = tvTimeStartTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeslotChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeslotChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, not parent; it
    // is attached separately below only on request.
    View root = inflater.inflate(LayoutIds.fragment_timeslot_charging, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView, so
    // callers that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeslotChargingBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the lookup that failed.
    int id;
    // A null lookup breaks out of this block to the reporting code after it, skipping the
    // remaining lookups; only the first missing ID is reported.
    missingId: {
      id = ViewIds.ns_container;
      NestedScrollView nsContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsContainer == null) {
        break missingId;
      }

      id = ViewIds.rl_timeslot_setting;
      RelativeLayout rlTimeslotSetting = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTimeslotSetting == null) {
        break missingId;
      }

      id = ViewIds.saveBtn;
      RRSecondaryButton saveBtn = (RRSecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = ViewIds.timePicker;
      RRTimePicker timePicker = (RRTimePicker) ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = ViewIds.timeslotChargeToggle;
      RRTableToggle timeslotChargeToggle = (RRTableToggle) ViewBindings.findChildViewById(rootView, id);
      if (timeslotChargeToggle == null) {
        break missingId;
      }

      // Looked up through ViewIds.toolbar, the same constant FragmentVehicleAlbumBinding uses, so
      // both layouts rely on a view carrying that ID.
      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other class throws
      // ClassCastException even when all child IDs were found.
      return new FragmentTimeslotChargingBinding((ConstraintLayout) rootView, nsContainer,
          rlTimeslotSetting, saveBtn, timePicker, timeslotChargeToggle, toolbar, tvTimeEnd,
          tvTimeEndTitle, tvTimeStart, tvTimeStartTitle, vBottomLine);
    }
    // Converts the failing numeric ID to its full resource name so the message names the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
