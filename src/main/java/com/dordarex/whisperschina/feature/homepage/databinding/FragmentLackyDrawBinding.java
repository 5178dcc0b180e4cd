/*
 * Binds the fragment_lacky_draw layout to final typed fields. The layout is a ConstraintLayout
 * holding a start button, detail and history icons, a toolbar, a description text and a
 * WhispersWebView. Both inflate overloads feed into bind, which looks up the six views in
 * declaration order and builds the binding only when all six are found. If one is absent, its
 * resource name goes to BindingFailures instead.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.WhispersWebView;
import com.dordarex.whisperschina.uikit.button.RRPrimaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds nothing but the root and its six child views, so its lifetime is tied to the views it
 * references.
 */
public final class FragmentLackyDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRPrimaryButton buttonStartDraw;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final Toolbar luckyDrawToolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final WhispersWebView webView;

  private FragmentLackyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRPrimaryButton buttonStartDraw, @NonNull ImageView ivDetail,
      @NonNull ImageView ivHistory, @NonNull Toolbar luckyDrawToolbar, @NonNull TextView tvDesc,
      @NonNull WhispersWebView webView) {
    this.rootView = rootView;
    this.buttonStartDraw = buttonStartDraw;
    this.ivDetail = ivDetail;
    this.ivHistory = ivHistory;
    this.luckyDrawToolbar = luckyDrawToolbar;
    this.tvDesc = tvDesc;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLackyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLackyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root for bind, and the explicit addView
    // covers the attach request.
    View root = inflater.inflate(LayoutIds.fragment_lacky_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLackyDrawBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID being checked, so when several views are missing only the first
    // in this order is named.
    missingId: {
      id = ViewIds5.button_start_draw;
      RRPrimaryButton buttonStartDraw = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartDraw == null) {
        break missingId;
      }

      id = ViewIds5.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = ViewIds5.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = ViewIds5.lucky_draw_toolbar;
      // The Toolbar used here is the AndroidX appcompat one, so a platform android.widget.Toolbar
      // with this ID would fail the type check at this assignment.
      Toolbar luckyDrawToolbar = ViewBindings.findChildViewById(rootView, id);
      if (luckyDrawToolbar == null) {
        break missingId;
      }

      id = ViewIds5.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // webView is checked last, so a layout lacking both tv_desc and webView reports tv_desc.
      id = ViewIds5.webView;
      WhispersWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching the return type of
      // getRoot.
      return new FragmentLackyDrawBinding((ConstraintLayout) rootView, buttonStartDraw, ivDetail,
          ivHistory, luckyDrawToolbar, tvDesc, webView);
    }
    // getResourceName resolves the failing integer ID back to its full resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Only reached when BindingFailures.fail returns instead of throwing.
    return null;
  }
}
