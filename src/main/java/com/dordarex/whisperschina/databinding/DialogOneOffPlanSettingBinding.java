/*
 * Gives typed access to one dialog layout: two buttons, two text views and an RRTimePicker, held
 * as final fields under a ConstraintLayout root. The inflate overloads inflate the layout and pass
 * its root to bind; bind can also be called on a root that was inflated elsewhere. bind looks up
 * each child by ID and builds an instance only when all five are found, so every constructed
 * binding has every field set.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.timepicker.RRTimePicker;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogOneOffPlanSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView subline;

  @NonNull
  public final RRTimePicker timePicker;

  @NonNull
  public final TextView title;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  public static DialogOneOffPlanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogOneOffPlanSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button saveBtn, @NonNull TextView subline,
      @NonNull RRTimePicker timePicker, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.saveBtn = saveBtn;
    this.subline = subline;
    this.timePicker = timePicker;
    this.title = title;
  }

  /**
   * The children are checked in a fixed order, and the labeled block is left at the first null.
   * Because id is set before each lookup, it still names the absent view after the break; for
   * example, if saveBtn is missing, id equals ViewIds.saveBtn. The root must be a
   * ConstraintLayout, or the cast in the return throws.
   */
  public static DialogOneOffPlanSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cancelBtn;
      Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ViewIds.saveBtn;
      Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = ViewIds.subline;
      TextView subline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subline == null) {
        break missingId;
      }

      id = ViewIds.timePicker;
      RRTimePicker timePicker = (RRTimePicker) ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogOneOffPlanSettingBinding((ConstraintLayout) rootView, cancelBtn, saveBtn,
          subline, timePicker, title);
    }
    // Reached only through a break; the resource name turns the numeric ID into readable text for
    // the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static DialogOneOffPlanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root for it, and attaching is done by
    // hand below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.dialog_one_off_plan_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
