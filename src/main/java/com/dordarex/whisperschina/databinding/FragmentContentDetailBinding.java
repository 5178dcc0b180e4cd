/*
 * Collects typed references to the views of the content detail screen: a background image, a
 * blurred toolbar area, action buttons, a booking button, a floating message area and two lists.
 * inflate inflates the layout detached, optionally adds it to the given parent, and then calls
 * bind. bind resolves sixteen required children in a fixed order and passes them to the private
 * constructor. The first id not found stops the lookups and is reported by its resource name, so
 * no partly filled binding is returned.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class FragmentContentDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to ConstraintLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final BlurryLinearLayoutView backgroundBlurToolbar;

  /**
   * Typed only as View, so bind skips the cast and accepts any widget type with this id.
   */
  @NonNull
  public final View backgroundToolbar;

  @NonNull
  public final AppCompatButton bookBtn;

  /**
   * Container around bookBtn; both are required, so a layout variant without the booking button
   * fails to bind.
   */
  @NonNull
  public final FrameLayout bookBtnLayout;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Two RecyclerViews are bound, this one and recommendContents; each needs its own adapter and
   * layout manager set by the caller before it shows items.
   */
  @NonNull
  public final RecyclerView contentListView;

  @NonNull
  public final Toolbar detailToolbar;

  @NonNull
  public final TextView floatMessage;

  @NonNull
  public final ConstraintLayout floatMessageLayout;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final RelativeLayout recommendContentContainer;

  @NonNull
  public final RecyclerView recommendContents;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final ImageView whispersBtn;

  /**
   * Private; bind calls it only after every one of the sixteen lookups returned a view.
   */
  private FragmentContentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background,
      @NonNull BlurryLinearLayoutView backgroundBlurToolbar, @NonNull View backgroundToolbar,
      @NonNull AppCompatButton bookBtn, @NonNull FrameLayout bookBtnLayout,
      @NonNull ImageButton closeBtn, @NonNull ConstraintLayout contentContainer,
      @NonNull RecyclerView contentListView, @NonNull Toolbar detailToolbar,
      @NonNull TextView floatMessage, @NonNull ConstraintLayout floatMessageLayout,
      @NonNull ImageView likeBtn, @NonNull RelativeLayout recommendContentContainer,
      @NonNull RecyclerView recommendContents, @NonNull ImageView saveBtn,
      @NonNull ImageView whispersBtn) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundBlurToolbar = backgroundBlurToolbar;
    this.backgroundToolbar = backgroundToolbar;
    this.bookBtn = bookBtn;
    this.bookBtnLayout = bookBtnLayout;
    this.closeBtn = closeBtn;
    this.contentContainer = contentContainer;
    this.contentListView = contentListView;
    this.detailToolbar = detailToolbar;
    this.floatMessage = floatMessage;
    this.floatMessageLayout = floatMessageLayout;
    this.likeBtn = likeBtn;
    this.recommendContentContainer = recommendContentContainer;
    this.recommendContents = recommendContents;
    this.saveBtn = saveBtn;
    this.whispersBtn = whispersBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent, when given, only supplies layout params, and attaching
    // is left to the flag below.
    View root = inflater.inflate(LayoutIds.fragment_content_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentDetailBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so the error path reports the one that failed rather than the
    // last id in the list.
    int id;
    // Each break leaves this block early and falls to the error path after it.
    missingId: {
      id = ViewIds.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ViewIds.background_blur_toolbar;
      BlurryLinearLayoutView backgroundBlurToolbar = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundBlurToolbar == null) {
        break missingId;
      }

      id = ViewIds.background_toolbar;
      // No cast is needed because the field is a plain View.
      View backgroundToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundToolbar == null) {
        break missingId;
      }

      id = ViewIds.bookBtn;
      AppCompatButton bookBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (bookBtn == null) {
        break missingId;
      }

      id = ViewIds.bookBtnLayout;
      FrameLayout bookBtnLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookBtnLayout == null) {
        break missingId;
      }

      id = ViewIds.closeBtn;
      ImageButton closeBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.contentListView;
      RecyclerView contentListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contentListView == null) {
        break missingId;
      }

      id = ViewIds.detailToolbar;
      Toolbar detailToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (detailToolbar == null) {
        break missingId;
      }

      id = ViewIds.floatMessage;
      TextView floatMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatMessage == null) {
        break missingId;
      }

      id = ViewIds.floatMessageLayout;
      ConstraintLayout floatMessageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatMessageLayout == null) {
        break missingId;
      }

      id = ViewIds.likeBtn;
      ImageView likeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = ViewIds.recommendContent_container;
      RelativeLayout recommendContentContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (recommendContentContainer == null) {
        break missingId;
      }

      id = ViewIds.recommendContents;
      RecyclerView recommendContents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendContents == null) {
        break missingId;
      }

      // Lookup order decides only which id is reported when several views are missing; for
      // example, with both saveBtn and whispersBtn absent, saveBtn is named.
      id = ViewIds.saveBtn;
      ImageView saveBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = ViewIds.whispersBtn;
      ImageView whispersBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (whispersBtn == null) {
        break missingId;
      }

      // Runs only after all sixteen views were found; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentContentDetailBinding((ConstraintLayout) rootView, background,
          backgroundBlurToolbar, backgroundToolbar, bookBtn, bookBtnLayout, closeBtn,
          contentContainer, contentListView, detailToolbar, floatMessage, floatMessageLayout,
          likeBtn, recommendContentContainer, recommendContents, saveBtn, whispersBtn);
    }
    // Produces the package:id/name form of the failing id, for example ending in id/closeBtn when
    // the close button is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if BindingFailures.fail returns normally.
    return null;
  }
}
