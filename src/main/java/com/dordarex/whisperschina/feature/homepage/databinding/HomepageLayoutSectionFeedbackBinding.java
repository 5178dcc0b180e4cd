/*
 * Binds the homepage_layout_section_feedback layout to typed fields. Under its ConstraintLayout
 * root it holds a centre guideline and four icons: close, frame, thumb up and thumb down. It also
 * holds like and dislike containers, three titles, a nested background ConstraintLayout and a
 * divider. Both inflate overloads end in bind, which resolves all twelve children in declaration
 * order. bind constructs the binding only when none is missing; otherwise it reports the first
 * absent ID through BindingFailures.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All twelve child fields are public and final, so callers read views directly while the root
 * stays reachable only through getRoot.
 */
public final class HomepageLayoutSectionFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline is a View like the others, so it must carry its ID in the layout and is looked
   * up the same way.
   */
  @NonNull
  public final Guideline horizontalCenter;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFrame;

  @NonNull
  public final AppCompatImageView ivThumbDown;

  @NonNull
  public final AppCompatImageView ivThumbUp;

  @NonNull
  public final LinearLayout layoutDislike;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final TextView tvDislikeTitle;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvLikeTitle;

  /**
   * viewBackground is a ConstraintLayout nested inside the root, distinct from the root returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout viewBackground;

  /**
   * Typed as plain View, so callers get only View methods on this divider.
   */
  @NonNull
  public final View viewDivided;

  private HomepageLayoutSectionFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horizontalCenter, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivFrame, @NonNull AppCompatImageView ivThumbDown,
      @NonNull AppCompatImageView ivThumbUp, @NonNull LinearLayout layoutDislike,
      @NonNull LinearLayout layoutLike, @NonNull TextView tvDislikeTitle,
      @NonNull TextView tvFeedbackTitle, @NonNull TextView tvLikeTitle,
      @NonNull ConstraintLayout viewBackground, @NonNull View viewDivided) {
    this.rootView = rootView;
    this.horizontalCenter = horizontalCenter;
    this.ivClose = ivClose;
    this.ivFrame = ivFrame;
    this.ivThumbDown = ivThumbDown;
    this.ivThumbUp = ivThumbUp;
    this.layoutDislike = layoutDislike;
    this.layoutLike = layoutLike;
    this.tvDislikeTitle = tvDislikeTitle;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvLikeTitle = tvLikeTitle;
    this.viewBackground = viewBackground;
    this.viewDivided = viewDivided;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageLayoutSectionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageLayoutSectionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, and the explicit addView honours
    // attachToParent.
    View root = inflater.inflate(LayoutIds.homepage_layout_section_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageLayoutSectionFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed, so the error names the first missing view in
    // the order below.
    missingId: {
      id = ViewIds5.horizontal_center;
      // findChildViewById searches descendants of rootView only, and returns null when nothing
      // under it has this ID.
      Guideline horizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCenter == null) {
        break missingId;
      }

      id = ViewIds5.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds5.iv_frame;
      AppCompatImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = ViewIds5.iv_thumb_down;
      AppCompatImageView ivThumbDown = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbDown == null) {
        break missingId;
      }

      id = ViewIds5.iv_thumb_up;
      AppCompatImageView ivThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbUp == null) {
        break missingId;
      }

      id = ViewIds5.layout_dislike;
      LinearLayout layoutDislike = ViewBindings.findChildViewById(rootView, id);
      if (layoutDislike == null) {
        break missingId;
      }

      id = ViewIds5.layout_like;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = ViewIds5.tv_dislike_title;
      TextView tvDislikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDislikeTitle == null) {
        break missingId;
      }

      id = ViewIds5.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = ViewIds5.tv_like_title;
      TextView tvLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTitle == null) {
        break missingId;
      }

      id = ViewIds5.view_background;
      // The generic return of findChildViewById is cast to the declared local type at this
      // assignment. So a view with this ID that is not a ConstraintLayout throws
      // ClassCastException rather than breaking to the error path.
      ConstraintLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = ViewIds5.view_divided;
      // viewDivided is the last check, so it is reported only when every earlier view is present.
      View viewDivided = ViewBindings.findChildViewById(rootView, id);
      if (viewDivided == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new HomepageLayoutSectionFeedbackBinding((ConstraintLayout) rootView, horizontalCenter,
          ivClose, ivFrame, ivThumbDown, ivThumbUp, layoutDislike, layoutLike, tvDislikeTitle,
          tvFeedbackTitle, tvLikeTitle, viewBackground, viewDivided);
    }
    // Example: with view_background present but view_divided absent, id holds
    // ViewIds5.view_divided and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if BindingFailures.fail returns normally.
    return null;
  }
}
