/*
 * Binds the content_video layout: a play button image, a poster image, a title text view and a
 * media3 PlayerView under a ConstraintLayout root. inflate creates the tree and calls bind. bind
 * searches for the four ids in that order and builds the holder only when every one is found. A
 * gap is reported by resource name through BindingFailures.fail, and no partial holder is
 * returned.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView videoTitle;

  /**
   * Only a reference to the media3 PlayerView; this holder attaches no player to it.
   */
  @NonNull
  public final PlayerView videoView;

  private ContentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView playBtn,
      @NonNull ImageView poster, @NonNull TextView videoTitle, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.playBtn = playBtn;
    this.poster = poster;
    this.videoTitle = videoTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the view is added to it only if
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentVideoBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.playBtn;
      // playBtn and poster share the ImageView type, so only their ids tell them apart here and in
      // the constructor call.
      ImageView playBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = ViewIds.poster;
      ImageView poster = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = ViewIds.videoTitle;
      TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Checked last, so the player view is reported missing only when the other three views were
      // all found.
      id = ViewIds.videoView;
      PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ContentVideoBinding((ConstraintLayout) rootView, playBtn, poster, videoTitle,
          videoView);
    }
    // Here id holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
