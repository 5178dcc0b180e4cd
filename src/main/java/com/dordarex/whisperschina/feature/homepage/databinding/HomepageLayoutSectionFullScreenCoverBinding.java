/*
 * Holds the views of the homepage_layout_section_full_screen_cover layout under its
 * ConstraintLayout root. These are cover and overlay images, an info container, a
 * LottieAnimationView, content-type text with its arrow icon, and a headline. The inflate
 * overloads create the layout and pass its root to bind. bind resolves the seven children in
 * declaration order and only constructs the binding when all exist. The first missing one is named
 * to BindingFailures.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomepageLayoutSectionFullScreenCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain ImageView while the cover and overlay are AppCompatImageView, so each
   * lookup expects a different type.
   */
  @NonNull
  public final ImageView ivContentTypeArrow;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivOverlay;

  /**
   * layoutInfo is a ConstraintLayout nested inside the root, separate from getRoot's result.
   */
  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final LottieAnimationView photoLineGif;

  @NonNull
  public final TextView tvContentType;

  @NonNull
  public final TextView tvHeadLine;

  private HomepageLayoutSectionFullScreenCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContentTypeArrow, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivOverlay, @NonNull ConstraintLayout layoutInfo,
      @NonNull LottieAnimationView photoLineGif, @NonNull TextView tvContentType,
      @NonNull TextView tvHeadLine) {
    this.rootView = rootView;
    this.ivContentTypeArrow = ivContentTypeArrow;
    this.ivCover = ivCover;
    this.ivOverlay = ivOverlay;
    this.layoutInfo = layoutInfo;
    this.photoLineGif = photoLineGif;
    this.tvContentType = tvContentType;
    this.tvHeadLine = tvHeadLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageLayoutSectionFullScreenCoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageLayoutSectionFullScreenCoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, and the parent, if given, only supplies
    // layout parameters until addView attaches it.
    View root = inflater.inflate(LayoutIds.homepage_layout_section_full_screen_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageLayoutSectionFullScreenCoverBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id still set to that lookup's ID, which the error path then
    // resolves.
    missingId: {
      id = ViewIds5.iv_content_type_arrow;
      // The search covers only descendants of rootView.
      ImageView ivContentTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivContentTypeArrow == null) {
        break missingId;
      }

      id = ViewIds5.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds5.iv_overlay;
      AppCompatImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = ViewIds5.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = ViewIds5.photo_line_gif;
      // A view with this ID of another type throws ClassCastException at this assignment instead
      // of taking the missing-ID path.
      LottieAnimationView photoLineGif = ViewBindings.findChildViewById(rootView, id);
      if (photoLineGif == null) {
        break missingId;
      }

      id = ViewIds5.tv_content_type;
      TextView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = ViewIds5.tv_headLine;
      TextView tvHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new HomepageLayoutSectionFullScreenCoverBinding((ConstraintLayout) rootView,
          ivContentTypeArrow, ivCover, ivOverlay, layoutInfo, photoLineGif, tvContentType,
          tvHeadLine);
    }
    // Example: if every view up to tv_content_type is found but tv_headLine is not, id holds
    // ViewIds5.tv_headLine and getResourceName yields its full name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only when BindingFailures.fail returns.
    return null;
  }
}
