/*
 * Gives typed access to six child views of one inflated layout. inflate builds
 * LayoutIds.list_item_hobby and calls bind, which resolves border, checkState, checkbox,
 * hobbyFrame, hobbyName and image in that order. bind wraps them with the ConstraintLayout root in
 * a new instance. At the first missing one, bind reports its resource name through
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemHobbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as a plain View; bind performs no cast for it.
   */
  @NonNull
  public final View border;

  @NonNull
  public final ImageView checkState;

  @NonNull
  public final FrameLayout checkbox;

  @NonNull
  public final ConstraintLayout hobbyFrame;

  @NonNull
  public final TextView hobbyName;

  @NonNull
  public final ImageView image;

  private ListItemHobbyBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull ImageView checkState, @NonNull FrameLayout checkbox,
      @NonNull ConstraintLayout hobbyFrame, @NonNull TextView hobbyName,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.border = border;
    this.checkState = checkState;
    this.checkbox = checkbox;
    this.hobbyFrame = hobbyFrame;
    this.hobbyName = hobbyName;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is the layout root that bind casts; a separate
    // addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.list_item_hobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHobbyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the failure report after this block.
    int id;
    // id is overwritten before each lookup. Example: if border resolves but checkState does not,
    // the loop breaks with id equal to ViewIds.checkState, and that is the name reported.
    missingId: {
      id = ViewIds.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = ViewIds.checkState;
      ImageView checkState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkState == null) {
        break missingId;
      }

      id = ViewIds.checkbox;
      FrameLayout checkbox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.hobbyFrame;
      ConstraintLayout hobbyFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hobbyFrame == null) {
        break missingId;
      }

      id = ViewIds.hobbyName;
      TextView hobbyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hobbyName == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, which keeps every field non-null.
      return new ListItemHobbyBinding((ConstraintLayout) rootView, border, checkState, checkbox,
          hobbyFrame, hobbyName, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
