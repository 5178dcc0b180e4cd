/*
 * Gives typed access to the eleven child views of the LayoutIds.dialog_execute_lucky_draw_failed
 * layout: a back button, several image views, a nested container, two texts and a toolbar. inflate
 * hands the new root to bind, which checks every required view before building the object. Fields
 * are final and public, so callers read the views directly but cannot swap them.
 */
package com.dordarex.whisperschina.feature.luckydraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.button.RRPrimaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants;
import androidx.viewbinding.ViewBinding;

public final class DialogExecuteLuckyDrawFailedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRPrimaryButton buttonBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final ImageView ivStroke;

  @NonNull
  public final ImageView ivWallpaper;

  /**
   * Typed as plain View, not ImageView, so only View methods are available without a cast; bind
   * looks it up with that type too.
   */
  @NonNull
  public final View ivWallpaperLine;

  /**
   * A ConstraintLayout found under the root, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView tvWallpaperDesc;

  @NonNull
  public final TextView tvWallpaperTitle;

  /**
   * This is androidx.appcompat Toolbar, not android.widget.Toolbar. The view under this id must be
   * this class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar wallpaperToolbar;

  /**
   * Private, so instances come only from bind, and every argument has already been checked
   * non-null there.
   */
  private DialogExecuteLuckyDrawFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRPrimaryButton buttonBack, @NonNull ImageView ivClose, @NonNull ImageView ivDownload,
      @NonNull ImageView ivOverlay, @NonNull ImageView ivStroke, @NonNull ImageView ivWallpaper,
      @NonNull View ivWallpaperLine, @NonNull ConstraintLayout layoutContainer,
      @NonNull TextView tvWallpaperDesc, @NonNull TextView tvWallpaperTitle,
      @NonNull Toolbar wallpaperToolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivOverlay = ivOverlay;
    this.ivStroke = ivStroke;
    this.ivWallpaper = ivWallpaper;
    this.ivWallpaperLine = ivWallpaperLine;
    this.layoutContainer = layoutContainer;
    this.tvWallpaperDesc = tvWallpaperDesc;
    this.tvWallpaperTitle = tvWallpaperTitle;
    this.wallpaperToolbar = wallpaperToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExecuteLuckyDrawFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExecuteLuckyDrawFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the new root. Passing parent still lets
    // LayoutInflater derive layout params from it.
    View root = inflater.inflate(LayoutIds.dialog_execute_lucky_draw_failed, parent, false);
    // Attaching afterwards needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExecuteLuckyDrawFailedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Lookups follow field order, and each sets id first. So when buttonBack is found but
      // ivClose is not, id holds ViewIdConstants.iv_close after the block.
      id = ViewIdConstants.button_back;
      RRPrimaryButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = ViewIdConstants.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIdConstants.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = ViewIdConstants.iv_overlay;
      ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = ViewIdConstants.iv_stroke;
      ImageView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      id = ViewIdConstants.iv_wallpaper;
      ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = ViewIdConstants.iv_wallpaper_line;
      View ivWallpaperLine = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaperLine == null) {
        break missingId;
      }

      id = ViewIdConstants.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_wallpaper_desc;
      TextView tvWallpaperDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperDesc == null) {
        break missingId;
      }

      id = ViewIdConstants.tv_wallpaper_title;
      TextView tvWallpaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperTitle == null) {
        break missingId;
      }

      id = ViewIdConstants.wallpaper_toolbar;
      Toolbar wallpaperToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperToolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new DialogExecuteLuckyDrawFailedBinding((ConstraintLayout) rootView, buttonBack,
          ivClose, ivDownload, ivOverlay, ivStroke, ivWallpaper, ivWallpaperLine, layoutContainer,
          tvWallpaperDesc, tvWallpaperTitle, wallpaperToolbar);
    }
    // Runs only after a break. id then holds the first missing view's id, which is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "+(missingId));
    return null;
  }
}
