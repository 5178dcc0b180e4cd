/*
 * Binds the homepage popup view: a blur backdrop, two background images, a close image, a bounds
 * spacer and summary and tag texts. Creation always ends in bind, whether through inflate or
 * directly on an existing root. bind resolves seven ids in a fixed order and routes the first
 * failure to a shared error path. The private constructor runs only after all seven lookups
 * succeed.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class ViewHomePagePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBackgroundBounds;

  @NonNull
  public final ImageView ivPopupClose;

  @NonNull
  public final Space spaceBounds;

  @NonNull
  public final TextView tvPopupSummary;

  @NonNull
  public final TextView tvPopupTag;

  private ViewHomePagePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBackgroundBounds, @NonNull ImageView ivPopupClose,
      @NonNull Space spaceBounds, @NonNull TextView tvPopupSummary, @NonNull TextView tvPopupTag) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.ivBackground = ivBackground;
    this.ivBackgroundBounds = ivBackgroundBounds;
    this.ivPopupClose = ivPopupClose;
    this.spaceBounds = spaceBounds;
    this.tvPopupSummary = tvPopupSummary;
    this.tvPopupTag = tvPopupTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false); }

  @NonNull
  public static ViewHomePagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; passing attachToRoot false keeps attaching
    // under this method's control. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(LayoutIds.view_home_page_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root); }

  @NonNull
  public static ViewHomePagePopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check jump straight to the error code with id still
    // naming the view that failed. The only normal exit is the return at its end.
    missingId: {
      id = ViewIds5.blur_back;
      // Each typed local casts the generic result of findChildViewById. A view of another class
      // under the same id throws ClassCastException rather than being reported as missing.
      BlurryLinearLayoutView blurBack = ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ViewIds5.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ViewIds5.ivBackgroundBounds;
      // ivBackgroundBounds and spaceBounds are separate required views. A layout that has only one
      // of them fails at that view's step.
      ImageView ivBackgroundBounds = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundBounds == null) {
        break missingId;
      }

      id = ViewIds5.ivPopupClose;
      ImageView ivPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupClose == null) {
        break missingId;
      }

      id = ViewIds5.spaceBounds;
      Space spaceBounds = ViewBindings.findChildViewById(rootView, id);
      if (spaceBounds == null) {
        break missingId;
      }

      id = ViewIds5.tvPopupSummary;
      TextView tvPopupSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupSummary == null) {
        break missingId;
      }

      id = ViewIds5.tvPopupTag;
      TextView tvPopupTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTag == null) {
        break missingId;
      }

      // At this point all seven children are non-null. The root's class is never checked before
      // this cast, so a root that is not a ConstraintLayout throws ClassCastException here.
      return new ViewHomePagePopupBinding((ConstraintLayout) rootView, blurBack, ivBackground,
          ivBackgroundBounds, ivPopupClose, spaceBounds, tvPopupSummary, tvPopupTag);
    }
    // For example, if tvPopupTag is the only missing view, all six earlier lookups pass, id equals
    // ViewIds5.tvPopupTag and its resource name is put into the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null; }
}
