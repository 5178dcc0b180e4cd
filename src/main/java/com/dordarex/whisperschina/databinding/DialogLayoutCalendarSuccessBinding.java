/*
 * Gives typed references to the views of a dialog layout whose root is a LinearLayoutCompat
 * holding two TextViews, content and title. Both inflate overloads build the tree from
 * LayoutIds.dialog_layout_calendar_success and hand it to bind. bind looks up each child by ID in
 * turn and returns a filled instance, or passes the resource name of the first ID it could not
 * find to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogLayoutCalendarSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutCalendarSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  private DialogLayoutCalendarSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static DialogLayoutCalendarSuccessBinding bind(@NonNull View view) {
    int id;
    // id is reassigned before each lookup, so when one yields null the break leaves id naming that
    // view; if content is found but title is not, the message names ViewIds.title.
    missingId: {
      id = ViewIds.content;
      TextView content = (TextView) ViewBindings.findChildViewById(view, id);
      if (content != null) {
        id = ViewIds.title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        if (title != null) {
          return new DialogLayoutCalendarSuccessBinding((LinearLayoutCompat) view, content, title);
        }
      }
      break missingId;
    }
    BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(id));
    return null;
  }

  @NonNull
  public static DialogLayoutCalendarSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies layout params; attaching
    // happens below, so parent must be non-null when attachToParent is true.
    View view = inflater.inflate(LayoutIds.dialog_layout_calendar_success, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
