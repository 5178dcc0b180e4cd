/*
 * Wraps a weekly plan dialog with a ConstraintLayout root: cancel and save buttons, a title, a
 * LinearLayout date area, one TextView per weekday and an RRTimePicker. inflate builds the
 * dialog_weekly_plan_setting layout and hands its root to bind. bind finds all twelve children by
 * id. Only when none is missing does bind construct the holder; otherwise it reports the first
 * missing id through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.timepicker.RRTimePicker;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogWeeklyPlanSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * Typed as a plain LinearLayout despite its name. Only the container is bound; its children are
   * reached through the weekday fields.
   */
  @NonNull
  public final LinearLayout datePicker;

  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView monday;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView thursday;

  /**
   * The view with this id must be the project's RRTimePicker class for the lookup result to be
   * assigned here.
   */
  @NonNull
  public final RRTimePicker timePicker;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView wednesday;

  /**
   * Private, so a holder exists only after bind has found all twelve children.
   */
  private DialogWeeklyPlanSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull LinearLayout datePicker, @NonNull TextView friday,
      @NonNull TextView monday, @NonNull TextView saturday, @NonNull Button saveBtn,
      @NonNull TextView sunday, @NonNull TextView thursday, @NonNull RRTimePicker timePicker,
      @NonNull TextView title, @NonNull TextView tuesday, @NonNull TextView wednesday) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.datePicker = datePicker;
    this.friday = friday;
    this.monday = monday;
    this.saturday = saturday;
    this.saveBtn = saveBtn;
    this.sunday = sunday;
    this.thursday = thursday;
    this.timePicker = timePicker;
    this.title = title;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeeklyPlanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given layout params from a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeeklyPlanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only supplies the root's layout
    // params. Adding to it is handled by the check below.
    View root = inflater.inflate(LayoutIds.dialog_weekly_plan_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeeklyPlanSettingBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the failure.
    int id;
    // Lookups go in the fields' alphabetical order, not weekday order: cancelBtn, datePicker,
    // friday, monday, saturday, saveBtn and so on. If both monday and sunday are missing, for
    // example, monday is reported, because it is checked before sunday.
    missingId: {
      id = ViewIds.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ViewIds.datePicker;
      LinearLayout datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = ViewIds.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = ViewIds.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = ViewIds.saturday;
      TextView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = ViewIds.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = ViewIds.sunday;
      TextView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = ViewIds.thursday;
      TextView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = ViewIds.timePicker;
      RRTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tuesday;
      TextView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = ViewIds.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // Reached only when all twelve lookups are non-null. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new DialogWeeklyPlanSettingBinding((ConstraintLayout) rootView, cancelBtn, datePicker,
          friday, monday, saturday, saveBtn, sunday, thursday, timePicker, title, tuesday,
          wednesday);
    }
    // The id left from the failed lookup is resolved to its full resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
