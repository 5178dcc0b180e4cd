/*
 * Binds the views of the exo_player_view layout after they are inflated straight into a
 * caller-supplied parent, which then serves as the binding's root. It covers an ad overlay,
 * artwork image, buffering progress bar, AspectRatioFrameLayout content frame, controller
 * placeholder, overlay and shutter. Unlike the other inflate methods here, this one has no
 * detached form: a parent is required. bind resolves each child under that parent and builds the
 * holder only when all seven are found.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.media3.ui.AspectRatioFrameLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ExoPlayerViewBinding implements ViewBinding {
  /**
   * Typed as a plain View and never cast, so any view containing the required children can serve
   * as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout exoAdOverlay;

  @NonNull
  public final ImageView exoArtwork;

  @NonNull
  public final ProgressBar exoBuffering;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  /**
   * A plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View exoControllerPlaceholder;

  @NonNull
  public final FrameLayout exoOverlay;

  @NonNull
  public final View exoShutter;

  private ExoPlayerViewBinding(@NonNull View rootView, @NonNull FrameLayout exoAdOverlay,
      @NonNull ImageView exoArtwork, @NonNull ProgressBar exoBuffering,
      @NonNull AspectRatioFrameLayout exoContentFrame, @NonNull View exoControllerPlaceholder,
      @NonNull FrameLayout exoOverlay, @NonNull View exoShutter) {
    this.rootView = rootView;
    this.exoAdOverlay = exoAdOverlay;
    this.exoArtwork = exoArtwork;
    this.exoBuffering = exoBuffering;
    this.exoContentFrame = exoContentFrame;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
    this.exoOverlay = exoOverlay;
    this.exoShutter = exoShutter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is passed to BindingFailures.fail with the message "parent" instead of being
    // inflated into.
    if (parent == null) {
      BindingFailures.fail("parent");
      return null;
    }
    // With a non-null root, LayoutInflater.inflate attaches the layout's views to parent. That is
    // why bind is given parent instead of the returned view.
    inflater.inflate(LayoutIds.exo_player_view, parent);
    // The parent becomes the binding root, so getRoot returns the caller's container, not a view
    // created by this layout.
    return bind(parent);
  }

  @NonNull
  public static ExoPlayerViewBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the failure.
    int id;
    // Children are looked up in the order ad overlay, artwork, buffering, content frame,
    // controller placeholder, overlay, shutter. With both exo_artwork and exo_shutter absent, for
    // example, exo_artwork is reported.
    missingId: {
      id = ViewIds.exo_ad_overlay;
      FrameLayout exoAdOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoAdOverlay == null) {
        break missingId;
      }

      id = ViewIds.exo_artwork;
      ImageView exoArtwork = ViewBindings.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = ViewIds.exo_buffering;
      ProgressBar exoBuffering = ViewBindings.findChildViewById(rootView, id);
      if (exoBuffering == null) {
        break missingId;
      }

      id = ViewIds.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = ViewIds.exo_controller_placeholder;
      View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.exo_overlay;
      FrameLayout exoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = ViewIds.exo_shutter;
      View exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. rootView is passed uncast, so no root
      // type is required.
      return new ExoPlayerViewBinding(rootView, exoAdOverlay, exoArtwork, exoBuffering,
          exoContentFrame, exoControllerPlaceholder, exoOverlay, exoShutter);
    }
    // The id left from the failed lookup is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
