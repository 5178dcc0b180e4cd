/*
 * Gives typed access to the slide list item layout: the inflate overloads inflate it and pass the
 * root to bind, which finds the background ImageView and the title TextView among the root's
 * descendants and hands them, with the ConstraintLayout root, to the private constructor. A
 * missing child ends the lookup, and its resource name goes to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ListItemSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView slideBackground;

  @NonNull
  public final TextView slideTitle;

  private ListItemSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView slideBackground, @NonNull TextView slideTitle) {
    this.rootView = rootView;
    this.slideBackground = slideBackground;
    this.slideTitle = slideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the layout's own root and uses parent only for
    // layout params. Attaching is done by hand on the next line, so bind never receives the parent
    // in place of the root.
    View root = inflater.inflate(LayoutIds.list_item_slide, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSlideBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = ViewIds.slideBackground;
      ImageView slideBackground = ViewBindings.findChildViewById(rootView, id);
      if (slideBackground == null) {
        break missingId;
      }

      id = ViewIds.slideTitle;
      TextView slideTitle = ViewBindings.findChildViewById(rootView, id);
      if (slideTitle == null) {
        break missingId;
      }

      return new ListItemSlideBinding((ConstraintLayout) rootView, slideBackground, slideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
