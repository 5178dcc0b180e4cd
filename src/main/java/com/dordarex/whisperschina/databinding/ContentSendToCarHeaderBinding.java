/*
 * Binds the content_send_to_car_header layout to a holder with the same shape as the journey
 * header binding: a ConstraintLayout root plus description and headline text views. inflate turns
 * the layout resource into views, and bind looks up both children. The holder is returned only
 * when neither lookup is null. Otherwise the missing id's resource name is passed to
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentSendToCarHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView headLine;

  private ContentSendToCarHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView headLine) {
    this.rootView = rootView;
    this.description = description;
    this.headLine = headLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentSendToCarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent has two roles: it supplies layout parameters during inflation and, when
   * attachToParent is true, receives the view. It may be null only when the flag is false.
   */
  public static ContentSendToCarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.content_send_to_car_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentSendToCarHeaderBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Reached only after description was found, so a break here always reports headLine.
      id = ViewIds.headLine;
      TextView headLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      return new ContentSendToCarHeaderBinding((ConstraintLayout) rootView, description, headLine);
    }
    // The message is built from the resource name, not the numeric id, so it reads as a resource
    // reference.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
