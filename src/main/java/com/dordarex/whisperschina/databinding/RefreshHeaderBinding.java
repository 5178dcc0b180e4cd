/*
 * Binds the refresh header layout, a ConstraintLayout holding a background view, a description
 * text and an image view kept in the progressBar field. inflate builds the header and passes its
 * root to bind, which resolves the three children and reports the first missing ID.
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

public final class RefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView progressBar;

  private RefreshHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TextView description, @NonNull ImageView progressBar) {
    this.rootView = rootView;
    this.background = background;
    this.description = description;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params, and the root is added to it only if the
    // flag asks.
    View root = inflater.inflate(LayoutIds.refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here, with id still holding the ID that failed.
    missingId: {
      id = ViewIds.background;
      // Held as a plain View, so no type check applies to it.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      // The view with this ID must be an ImageView, whatever the field's name suggests, or the
      // cast throws ClassCastException.
      ImageView progressBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires all three views and a ConstraintLayout root.
      return new RefreshHeaderBinding((ConstraintLayout) rootView, background, description,
          progressBar);
    }
    // If background and description are found but progressBar is not, id equals
    // ViewIds.progressBar and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
