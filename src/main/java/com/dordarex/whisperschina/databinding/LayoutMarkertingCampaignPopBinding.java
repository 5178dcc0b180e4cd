/*
 * Binds the campaign pop-up layout: a ConstraintLayout root with seven required children, among
 * them two LottieAnimationViews, an RRPrimaryButton and an ErrorCommonView. Both inflate overloads
 * lead to bind, which finds the children one by one and hands them to the private constructor.
 * Nothing is started or configured here, so the animations, button and error view are exposed
 * exactly as inflated. Playback and visibility are left to the code that uses the fields.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dordarex.whisperschina.core.base.baseview.ErrorCommonView;
import com.dordarex.whisperschina.uikit.button.RRPrimaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutMarkertingCampaignPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and animationTransition share the type LottieAnimationView; only the ID they were
   * found under tells them apart.
   */
  @NonNull
  public final LottieAnimationView animationDetail;

  @NonNull
  public final LottieAnimationView animationTransition;

  @NonNull
  public final RRPrimaryButton btnAction;

  @NonNull
  public final TextView campaignDescription;

  @NonNull
  public final ErrorCommonView errorView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Private, so every instance comes from bind after all seven views have been found.
   */
  private LayoutMarkertingCampaignPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationDetail,
      @NonNull LottieAnimationView animationTransition, @NonNull RRPrimaryButton btnAction,
      @NonNull TextView campaignDescription, @NonNull ErrorCommonView errorView,
      @NonNull AppCompatImageView imageClose, @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.animationDetail = animationDetail;
    this.animationTransition = animationTransition;
    this.btnAction = btnAction;
    this.campaignDescription = campaignDescription;
    this.errorView = errorView;
    this.imageClose = imageClose;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkertingCampaignPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the parent is used only for layout parameters.
   * A true attachToParent calls addView on the parent, so it must then be non-null.
   */
  @NonNull
  public static LayoutMarkertingCampaignPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_markerting_campaign_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkertingCampaignPopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run from animation_detail to layout_bottom. For example, if both errorView and
    // image_close are missing, the break happens at errorView and the message names that view
    // alone.
    missingId: {
      id = ViewIds.animation_detail;
      LottieAnimationView animationDetail = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationDetail == null) {
        break missingId;
      }

      id = ViewIds.animation_transition;
      LottieAnimationView animationTransition = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationTransition == null) {
        break missingId;
      }

      id = ViewIds.btn_action;
      RRPrimaryButton btnAction = (RRPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = ViewIds.campaign_description;
      TextView campaignDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignDescription == null) {
        break missingId;
      }

      id = ViewIds.errorView;
      // A view with this ID that is not an ErrorCommonView throws ClassCastException here rather
      // than being reported as missing.
      ErrorCommonView errorView = (ErrorCommonView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.image_close;
      AppCompatImageView imageClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = ViewIds.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Both Lottie arguments have the same type, so their order must follow the constructor's
      // parameters: detail first, then transition. Swapping them would compile.
      return new LayoutMarkertingCampaignPopBinding((ConstraintLayout) rootView, animationDetail,
          animationTransition, btnAction, campaignDescription, errorView, imageClose, layoutBottom);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
