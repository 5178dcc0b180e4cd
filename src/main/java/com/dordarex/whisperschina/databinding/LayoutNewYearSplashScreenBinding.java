/*
 * Holds typed references to the nine child views of a splash-screen layout, plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind. A
 * caller that already has the root view calls bind directly. bind looks up each child under the
 * root in a fixed order and builds an instance only when all of them are found; otherwise it
 * reports the first missing id through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.dordarex.whisperschina.login.splashscreen.SplashImageView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutNewYearSplashScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline bottomGuideline;

  public final AppCompatImageView bottomLogo;

  public final SplashImageView imageView;

  public final View overlayer2;

  public final LottieAnimationView photoLineGif;

  public final Button skipBtn;

  public final ConstraintLayout swipeLayout;

  public final TextView swiperGuidance;

  public final VideoView videoView;

  private LayoutNewYearSplashScreenBinding(ConstraintLayout rootView,
      Guideline bottomGuideline, AppCompatImageView bottomLogo,
      SplashImageView imageView, View overlayer2,
      LottieAnimationView photoLineGif, Button skipBtn,
      ConstraintLayout swipeLayout, TextView swiperGuidance,
      VideoView videoView) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.bottomLogo = bottomLogo;
    this.imageView = imageView;
    this.overlayer2 = overlayer2;
    this.photoLineGif = photoLineGif;
    this.skipBtn = skipBtn;
    this.swipeLayout = swipeLayout;
    this.swiperGuidance = swiperGuidance;
    this.videoView = videoView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutNewYearSplashScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutNewYearSplashScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed at false makes inflate return the layout's own root, which bind
    // needs, instead of the parent; the parent still supplies layout parameters. Attaching is then
    // done by hand, so passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.layout_new_year_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutNewYearSplashScreenBinding bind(View rootView) {
    // Declared outside the labeled block so the failure path can read it; each step assigns it
    // before its lookup, so after a break it holds the id that was not found.
    int id;
    // A break skips the constructor and falls through to the failure report. The checks run top to
    // bottom, so if both bottom_guideline and skipBtn are absent, only bottom_guideline is
    // reported.
    missingId: {
      id = ViewIds.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ViewIds.bottom_logo;
      AppCompatImageView bottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomLogo == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      SplashImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.overlayer2;
      View overlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (overlayer2 == null) {
        break missingId;
      }

      id = ViewIds.photo_line_gif;
      LottieAnimationView photoLineGif = ViewBindings.findChildViewById(rootView, id);
      if (photoLineGif == null) {
        break missingId;
      }

      id = ViewIds.skipBtn;
      Button skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = ViewIds.swipe_layout;
      ConstraintLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = ViewIds.swiper_guidance;
      TextView swiperGuidance = ViewBindings.findChildViewById(rootView, id);
      if (swiperGuidance == null) {
        break missingId;
      }

      id = ViewIds.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutNewYearSplashScreenBinding((ConstraintLayout) rootView, bottomGuideline,
          bottomLogo, imageView, overlayer2, photoLineGif, skipBtn, swipeLayout, swiperGuidance,
          videoView);
    }
    // getResourceName turns the numeric id into its resource name for the message; null is
    // returned only if fail returns normally.
    BindingFailures.fail(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
