package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for content_event, which holds two title/value pairs of text views, one for the event
 * name and one for its duration.
 */
public final class ContentEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventDuration;

  @NonNull
  public final TextView eventDurationTitle;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventNameTitle;

  private ContentEventBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eventDuration,
      @NonNull TextView eventDurationTitle, @NonNull TextView eventName,
      @NonNull TextView eventNameTitle) {
    this.rootView = rootView;
    this.eventDuration = eventDuration;
    this.eventDurationTitle = eventDurationTitle;
    this.eventName = eventName;
    this.eventNameTitle = eventNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.content_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEventBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Views are checked in this order, and the first one missing stops the lookup and is the only
    // one reported.
    missingId: {
      id = ViewIds.eventDuration;
      TextView eventDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventDuration == null) {
        break missingId;
      }

      id = ViewIds.eventDurationTitle;
      TextView eventDurationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventDurationTitle == null) {
        break missingId;
      }

      id = ViewIds.eventName;
      TextView eventName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = ViewIds.eventNameTitle;
      TextView eventNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventNameTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ContentEventBinding((ConstraintLayout) rootView, eventDuration, eventDurationTitle,
          eventName, eventNameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns normally.
    return null;
  }
}
