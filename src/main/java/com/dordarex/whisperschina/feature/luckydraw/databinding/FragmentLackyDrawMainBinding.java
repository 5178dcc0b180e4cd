/*
 * Wraps the lucky-draw main screen layout, whose root is a ConstraintLayout, in an object holding
 * typed references to eleven of its child views. Callers either inflate the layout through one of
 * the two inflate overloads or pass an existing view tree to bind, and both paths end in bind.
 * bind looks up each child by id in a fixed order and builds the object only when every lookup
 * succeeds. getRoot then returns the same root view that bind received.
 */
package com.dordarex.whisperschina.feature.luckydraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dordarex.whisperschina.core.base.baseview.WhispersWebView;
import com.dordarex.whisperschina.uikit.button.RRPrimaryButton2;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants;

public final class FragmentLackyDrawMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRPrimaryButton2 buttonStartDraw;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LottieAnimationView luckyDrawLottieWhatsNew;

  @NonNull
  public final Toolbar luckyDrawToolbar;

  @NonNull
  public final ComposeView luckyDrawTooltip;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final WhispersWebView webView;

  /**
   * Private so that bind is the only way to create an instance, which means every field has
   * already been found non-null before it is stored.
   */
  private FragmentLackyDrawMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRPrimaryButton2 buttonStartDraw, @NonNull ImageView ivDetail,
      @NonNull ImageView ivHistory, @NonNull ConstraintLayout layoutContainer,
      @NonNull LinearLayout llBottom, @NonNull LottieAnimationView luckyDrawLottieWhatsNew,
      @NonNull Toolbar luckyDrawToolbar, @NonNull ComposeView luckyDrawTooltip,
      @NonNull TextView tvBottomDesc, @NonNull TextView tvToolbar, @NonNull WhispersWebView webView) {
    this.rootView = rootView;
    this.buttonStartDraw = buttonStartDraw;
    this.ivDetail = ivDetail;
    this.ivHistory = ivHistory;
    this.layoutContainer = layoutContainer;
    this.llBottom = llBottom;
    this.luckyDrawLottieWhatsNew = luckyDrawLottieWhatsNew;
    this.luckyDrawToolbar = luckyDrawToolbar;
    this.luckyDrawTooltip = luckyDrawTooltip;
    this.tvBottomDesc = tvBottomDesc;
    this.tvToolbar = tvToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLackyDrawMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLackyDrawMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view. Adding happens below only when asked, so the
    // returned root is the inflated layout rather than the parent.
    View root = inflater.inflate(LayoutIds.fragment_lacky_draw_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLackyDrawMainBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and control leaves the labeled block, id
    // still holds that view's id and the message below names it.
    int id;
    // Each break skips the remaining lookups and the constructor, and the lookup order decides
    // which id is reported when several are absent. For example, if button_start_draw, iv_detail
    // and iv_history are found but layout_container is not, id equals
    // ViewIdConstants.layout_container at the break.
    missingId: {
      id = ViewIdConstants.button_start_draw;
      // The cast assumes the layout declares this id on an RRPrimaryButton2. A view of another
      // type under this id throws ClassCastException instead of taking the missing-view path.
      RRPrimaryButton2 buttonStartDraw = (RRPrimaryButton2) ViewBindings.findChildViewById(rootView, id);
      if (buttonStartDraw == null) {
        break missingId;
      }

      id = ViewIdConstants.iv_detail;
      ImageView ivDetail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = ViewIdConstants.iv_history;
      ImageView ivHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = ViewIdConstants.layout_container;
      ConstraintLayout layoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = ViewIdConstants.ll_bottom;
      // ll_bottom is cast to LinearLayout here, while the user draw detail binding casts the same
      // constant to ComposeView, so the expected type depends on which layout is being bound.
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIdConstants.lucky_draw_lottie_whats_new;
      LottieAnimationView luckyDrawLottieWhatsNew =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (luckyDrawLottieWhatsNew == null) {
        break missingId;
      }

      id = ViewIdConstants.lucky_draw_toolbar;
      Toolbar luckyDrawToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (luckyDrawToolbar == null) {
        break missingId;
      }

      id = ViewIdConstants.lucky_draw_tooltip;
      ComposeView luckyDrawTooltip = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (luckyDrawTooltip == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_bottom_desc;
      TextView tvBottomDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_toolbar;
      TextView tvToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = ViewIdConstants.webView;
      WhispersWebView webView = (WhispersWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so bind must receive the root of this layout
      // or another view with that root type.
      return new FragmentLackyDrawMainBinding((ConstraintLayout) rootView, buttonStartDraw, ivDetail,
          ivHistory, layoutContainer, llBottom, luckyDrawLottieWhatsNew, luckyDrawToolbar,
          luckyDrawTooltip, tvBottomDesc, tvToolbar, webView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
