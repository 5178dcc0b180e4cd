/*
 * Wraps one inflated list-item layout, rooted in a ConstraintLayout, as final fields for an image
 * and two text views, each found by id. inflate builds the tree from
 * LayoutIds.list_item_profile_my_like and passes it to bind. bind checks the three children in
 * order and builds the object only when none is missing. Callers holding an existing row view can
 * call bind alone and skip inflation.
 */
package com.dordarex.whisperschina.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ListItemProfileMyLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView contentType;

  @NonNull
  public final TextView headLine;

  private ListItemProfileMyLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentImage, @NonNull TextView contentType,
      @NonNull TextView headLine) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.contentType = contentType;
    this.headLine = headLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileMyLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when a parent is passed. Adding to the parent is
    // done afterwards and requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.list_item_profile_my_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileMyLikeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so on a break it identifies the first missing child. If
    // content_image is found but contentType is not, the message names contentType and headLine is
    // not searched.
    missingId: {
      id = ViewIds.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = ViewIds.contentType;
      TextView contentType = ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = ViewIds.headLine;
      TextView headLine = ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only on the success path, after all three children
      // exist.
      return new ListItemProfileMyLikeBinding((ConstraintLayout) rootView, contentImage,
          contentType, headLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "
        .concat(missingId));
    return null;
  }
}
