/*
 * Gives typed access to the four child views of the LayoutIds.view_homepage_toast layout, so
 * callers need no lookups of their own. Control runs from the one-argument inflate to the
 * three-argument inflate and then to bind. bind alone also serves a view tree inflated elsewhere.
 * Each field is set once by the private constructor, and only bind calls it, after every lookup
 * has succeeded.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;

public final class ViewHomepageToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blur;

  @NonNull
  public final ShapeableImageView ivBackground;

  @NonNull
  public final ImageView ivToastClose;

  @NonNull
  public final TextView tvToastSummary;

  private ViewHomepageToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blur, @NonNull ShapeableImageView ivBackground,
      @NonNull ImageView ivToastClose, @NonNull TextView tvToastSummary) {
    this.rootView = rootView;
    this.blur = blur;
    this.ivBackground = ivBackground;
    this.ivToastClose = ivToastClose;
    this.tvToastSummary = tvToastSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomepageToastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomepageToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so LayoutInflater can build matching layout params. Attaching here
    // would make inflate return the parent instead of the new root, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(LayoutIds.view_homepage_toast, parent, false);
    // Parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomepageToastBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // The id is set before each lookup, so a failure leaves it naming that view. For example,
      // with blur present and ivBackground absent, id equals ViewIds5.ivBackground when the block
      // exits.
      id = ViewIds5.blur;
      BlurryLinearLayoutView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = ViewIds5.ivBackground;
      ShapeableImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ViewIds5.ivToastClose;
      ImageView ivToastClose = ViewBindings.findChildViewById(rootView, id);
      if (ivToastClose == null) {
        break missingId;
      }

      id = ViewIds5.tvToastSummary;
      TextView tvToastSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvToastSummary == null) {
        break missingId;
      }

      return new ViewHomepageToastBinding((ConstraintLayout) rootView, blur, ivBackground,
          ivToastClose, tvToastSummary);
    }
    // getResourceName turns the integer id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "+(missingId));
    return null;
  }
}
