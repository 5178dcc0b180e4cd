/*
 * Holds typed references to a playback control layout: a bottom bar, play/pause, mute and
 * fullscreen icons, position and duration text, an RRTimeBar and a menu row. Both inflate methods
 * end in bind, which can also be called on an existing view. bind looks up each child once, in a
 * fixed order, and passes them to the private constructor, so the public fields never change
 * afterwards. The first missing child stops the lookup and is reported by its resource name.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.widget.video.RRTimeBar;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExoVideoControlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout exoBottomBar;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final RRTimeBar exoProgress;

  @NonNull
  public final ImageView ivControlFullscreen;

  @NonNull
  public final ImageView ivControlMute;

  @NonNull
  public final LinearLayout llControlMenu;

  /**
   * Private so that instances come only from bind, after every argument was checked for null.
   */
  private ExoVideoControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout exoBottomBar, @NonNull TextView exoDuration,
      @NonNull ImageView exoPlayPause, @NonNull TextView exoPosition,
      @NonNull RRTimeBar exoProgress, @NonNull ImageView ivControlFullscreen,
      @NonNull ImageView ivControlMute, @NonNull LinearLayout llControlMenu) {
    this.rootView = rootView;
    this.exoBottomBar = exoBottomBar;
    this.exoDuration = exoDuration;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.ivControlFullscreen = ivControlFullscreen;
    this.ivControlMute = ivControlMute;
    this.llControlMenu = llControlMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoVideoControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoVideoControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching by hand
    // below keeps root as the inflated layout rather than the parent, which is what bind needs.
    View root = inflater.inflate(LayoutIds.exo_video_control_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoVideoControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.exo_bottom_bar;
      // findChildViewById yields null when no descendant has the id; a view that has the id but
      // another class fails this cast with ClassCastException instead of being reported as
      // missing.
      ConstraintLayout exoBottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = ViewIds.exo_duration;
      TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = ViewIds.exo_play_pause;
      ImageView exoPlayPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = ViewIds.exo_position;
      TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = ViewIds.exo_progress;
      RRTimeBar exoProgress = (RRTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = ViewIds.iv_control_fullscreen;
      ImageView ivControlFullscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivControlFullscreen == null) {
        break missingId;
      }

      id = ViewIds.iv_control_mute;
      ImageView ivControlMute = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivControlMute == null) {
        break missingId;
      }

      id = ViewIds.ll_control_menu;
      LinearLayout llControlMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llControlMenu == null) {
        break missingId;
      }

      return new ExoVideoControlViewBinding((ConstraintLayout) rootView, exoBottomBar, exoDuration,
          exoPlayPause, exoPosition, exoProgress, ivControlFullscreen, ivControlMute, llControlMenu
          );
    }
    // Only breaks reach here, so id holds the first absent id in lookup order: with exo_duration
    // and exo_progress both missing, only exo_duration is named, because the search stops before
    // exo_progress is tried.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns rather than throwing.
    return null;
  }
}
