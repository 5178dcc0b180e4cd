/*
 * Binds the departure-plan reminder dialog layout, whose LinearLayout root holds a description
 * text, a checkbox and a title. Both inflate overloads funnel into bind. bind checks description,
 * neverShowCb and title in that order and builds the binding only when all three exist, so its
 * public fields are never null after construction.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DialogDeparturePlanReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 详情文字
   */
  @NonNull
  public final TextView description;

  /**
   * 不再提示checkbox
   */
  @NonNull
  public final CheckBox neverShowCb;

  /**
   * 标题文字
   */
  @NonNull
  public final TextView title;

  private DialogDeparturePlanReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull CheckBox neverShowCb, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.neverShowCb = neverShowCb;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeparturePlanReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeparturePlanReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout params. The explicit addView
    // below performs any attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.dialog_departure_plan_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeparturePlanReminderBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = ViewIds.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.neverShowCb;
      CheckBox neverShowCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (neverShowCb == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a missing
      // child is reported before a wrong root type could throw a ClassCastException.
      return new DialogDeparturePlanReminderBinding((LinearLayout) rootView, description,
          neverShowCb, title);
    }
    // If description is present but neverShowCb and title are both missing, id is
    // ViewIds.neverShowCb and only that name appears in the message. If BindingFailures.fail
    // returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
