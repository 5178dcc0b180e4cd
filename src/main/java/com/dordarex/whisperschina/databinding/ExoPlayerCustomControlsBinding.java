/*
 * Wraps a player controls layout with a ConstraintLayout root: a bottom bar, a centre controls
 * frame, position and duration TextViews, a play/pause ImageButton, a fullscreen button with its
 * icon, and a progress placeholder view. inflate builds the exo_player_custom_controls layout and
 * passes the root to bind. bind resolves all eight children by id in a fixed order. It returns a
 * holder only when every one is present; otherwise it reports the first missing id.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ExoPlayerCustomControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout exoBottomBar;

  @NonNull
  public final FrameLayout exoCenterControls;

  @NonNull
  public final TextView exoDuration;

  /**
   * The fullscreen button is a FrameLayout container and its icon is a separate ImageView field,
   * so the click target and the image are bound as two views.
   */
  @NonNull
  public final FrameLayout exoFullscreenButton;

  @NonNull
  public final ImageView exoFullscreenIcon;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  /**
   * Declared as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View exoProgressPlaceholder;

  /**
   * Private, so a holder exists only after bind has found all eight children.
   */
  private ExoPlayerCustomControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout exoBottomBar, @NonNull FrameLayout exoCenterControls,
      @NonNull TextView exoDuration, @NonNull FrameLayout exoFullscreenButton,
      @NonNull ImageView exoFullscreenIcon, @NonNull ImageButton exoPlayPause,
      @NonNull TextView exoPosition, @NonNull View exoProgressPlaceholder) {
    this.rootView = rootView;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterControls = exoCenterControls;
    this.exoDuration = exoDuration;
    this.exoFullscreenButton = exoFullscreenButton;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerCustomControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerCustomControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, which only supplies the root's layout params.
    // Attaching is done by the check below.
    View root = inflater.inflate(LayoutIds.exo_player_custom_controls, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerCustomControlsBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the failure.
    int id;
    // Lookups go in the order bottom bar, centre controls, duration, fullscreen button, fullscreen
    // icon, play/pause, position, progress placeholder. If both exo_duration and exo_position are
    // missing, for example, exo_duration is reported first.
    missingId: {
      id = ViewIds.exo_bottom_bar;
      LinearLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = ViewIds.exo_center_controls;
      FrameLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = ViewIds.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = ViewIds.exo_fullscreen_button;
      FrameLayout exoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenButton == null) {
        break missingId;
      }

      id = ViewIds.exo_fullscreen_icon;
      ImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = ViewIds.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = ViewIds.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = ViewIds.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of any other type throws ClassCastException
      // here.
      return new ExoPlayerCustomControlsBinding((ConstraintLayout) rootView, exoBottomBar,
          exoCenterControls, exoDuration, exoFullscreenButton, exoFullscreenIcon, exoPlayPause,
          exoPosition, exoProgressPlaceholder);
    }
    // getResourceName converts the failed int id into its full resource name for the failure
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
