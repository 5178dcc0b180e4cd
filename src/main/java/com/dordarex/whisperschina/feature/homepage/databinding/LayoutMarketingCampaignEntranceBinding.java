/*
 * Wraps one inflated marketing-campaign entrance layout so callers reach its blur backdrop, close
 * image and Lottie animation through typed final fields instead of repeated id lookups. Both
 * inflate methods inflate the layout resource and pass its root to bind. bind resolves each child
 * by id and then calls the private constructor, and it can also wrap a view that was inflated
 * elsewhere. The binding only holds references assigned once, so it stays tied to the one view
 * tree it was built from.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class LayoutMarketingCampaignEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  private LayoutMarketingCampaignEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull ConstraintLayout giftLayout,
      @NonNull AppCompatImageView imageClose, @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.giftLayout = giftLayout;
    this.imageClose = imageClose;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketingCampaignEntranceBinding inflate(
      @NonNull LayoutInflater inflater) { return
      inflate(inflater, null, false); }

  @NonNull
  public static LayoutMarketingCampaignEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the parent supply layout params, while
    // the add is done separately below. If attachToParent is true but parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(LayoutIds.layout_marketing_campaign_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root); }

  @NonNull
  public static LayoutMarketingCampaignEntranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds5.blur_back;
      BlurryLinearLayoutView blurBack = ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      // giftLayout is the root itself, cast rather than looked up. It needs no null check and can
      // never be reported as missing, but a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout giftLayout = (ConstraintLayout) rootView;

      id = ViewIds5.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = ViewIds5.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      return new LayoutMarketingCampaignEntranceBinding((ConstraintLayout) rootView, blurBack,
          giftLayout, imageClose, lottieAnimation);
    }
    // This is reached only through a break, and id then holds the first lookup that failed in
    // check order. For example, when both blur_back and image_close are absent, blur_back is
    // named. getResourceName turns the int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null; }
}
