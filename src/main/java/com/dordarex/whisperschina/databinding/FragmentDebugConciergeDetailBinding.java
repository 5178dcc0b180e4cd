/*
 * Binds the views of the fragment_debug_concierge_detail layout into typed final fields, so
 * callers reach them without repeated id lookups. Either inflate overload builds the layout and
 * hands its root to bind, which can also wrap a root inflated elsewhere. bind fetches seven
 * required views in a fixed order. It calls the private constructor only when all of them are
 * found, and otherwise reports the first id that was absent.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.WhispersWebView;
import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentDebugConciergeDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers get the root typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundTitleContain;

  @NonNull
  public final BlurryLinearLayoutView blurTitleContain;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final AppCompatImageView shareBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WhispersWebView webview;

  private FragmentDebugConciergeDetailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View backgroundTitleContain,
      @NonNull final BlurryLinearLayoutView blurTitleContain, @NonNull final ImageView likeBtn,
      @NonNull final ImageView saveBtn, @NonNull final AppCompatImageView shareBtn,
      @NonNull final Toolbar toolbar, @NonNull final WhispersWebView webview) {
    this.rootView = rootView;
    this.backgroundTitleContain = backgroundTitleContain;
    this.blurTitleContain = blurTitleContain;
    this.likeBtn = likeBtn;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugConciergeDetailBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugConciergeDetailBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it while
    // still returning the layout root rather than the parent, so bind gets the same root in both
    // branches.
    final View root = inflater.inflate(LayoutIds.fragment_debug_concierge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugConciergeDetailBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.background_title_contain;
      // Kept as a plain View, so no cast is applied and any view type with this id is accepted.
      final View backgroundTitleContain = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTitleContain == null) {
        break missingId;
      }

      id = ViewIds.blur_title_contain;
      // A view found under this id but of another class throws ClassCastException here instead of
      // reaching the missing-id report.
      final BlurryLinearLayoutView blurTitleContain = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurTitleContain == null) {
        break missingId;
      }

      id = ViewIds.likeBtn;
      final ImageView likeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = ViewIds.saveBtn;
      final ImageView saveBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = ViewIds.shareBtn;
      final AppCompatImageView shareBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.webview;
      final WhispersWebView webview = (WhispersWebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top element is not a
      // ConstraintLayout.
      return new FragmentDebugConciergeDetailBinding((ConstraintLayout) rootView,
          backgroundTitleContain, blurTitleContain, likeBtn, saveBtn, shareBtn, toolbar, webview);
    }
    // Reached only through a break, so id holds the first absent view in lookup order. With both
    // likeBtn and webview missing, for example, the search stops at likeBtn and only its name, in
    // the form package:id/entry, is reported.
    final String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if the report call above returns normally.
    return null;
  }
}
