/*
 * Binds the view_video_conver layout, holding typed references to eleven children: a progress bar,
 * two Groups, two ImageViews, a PlayTitleView, three TextViews and two plain Views. inflate
 * inflates the layout, optionally attaches it to parent, then hands the root to bind. bind
 * resolves the IDs in a fixed order and constructs the object only when all are present, so every
 * public field is non-null and final. If any lookup fails, the first missing ID is reported
 * through BindingFailures and no instance is built.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dordarex.whisperschina.widget.video.PlayTitleView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewVideoConverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar coverProgressBar;

  /**
   * A ConstraintLayout Group, like groupImgCover below, draws nothing; its visibility is applied
   * to the views it references, so showing or hiding the group toggles all of them at once.
   */
  @NonNull
  public final Group groupErrorCover;

  @NonNull
  public final Group groupImgCover;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPause;

  @NonNull
  public final PlayTitleView playTitleView;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvVideoFail;

  @NonNull
  public final TextView tvVideoReset;

  @NonNull
  public final View viewCoverError;

  @NonNull
  public final View viewTopOverlay;

  /**
   * Private and unchecked; bind calls it only after every lookup has returned non-null.
   */
  private ViewVideoConverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar coverProgressBar, @NonNull Group groupErrorCover,
      @NonNull Group groupImgCover, @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoPause,
      @NonNull PlayTitleView playTitleView, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvVideoFail, @NonNull TextView tvVideoReset,
      @NonNull View viewCoverError, @NonNull View viewTopOverlay) {
    this.rootView = rootView;
    this.coverProgressBar = coverProgressBar;
    this.groupErrorCover = groupErrorCover;
    this.groupImgCover = groupImgCover;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPause = ivVideoPause;
    this.playTitleView = playTitleView;
    this.tvTotalDuration = tvTotalDuration;
    this.tvVideoFail = tvVideoFail;
    this.tvVideoReset = tvVideoReset;
    this.viewCoverError = viewCoverError;
    this.viewTopOverlay = viewTopOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoConverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container LayoutParams; the caller
    // must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoConverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create LayoutParams for the parent's type
    // while leaving attachment to the step below.
    View root = inflater.inflate(LayoutIds.view_video_conver, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed lookup still leaves the root inside parent.
    return bind(root);
  }

  @Nullable
  public static ViewVideoConverBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    // The lookups run in declaration order; for example, if cover_progress_bar and
    // group_error_cover are found but group_img_cover is not, id equals ViewIds.group_img_cover at
    // the break and the remaining eight IDs are never checked.
    missingId: {
      id = ViewIds.cover_progress_bar;
      ProgressBar coverProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (coverProgressBar == null) {
        break missingId;
      }

      id = ViewIds.group_error_cover;
      Group groupErrorCover = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupErrorCover == null) {
        break missingId;
      }

      id = ViewIds.group_img_cover;
      Group groupImgCover = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupImgCover == null) {
        break missingId;
      }

      id = ViewIds.iv_video_cover;
      ImageView ivVideoCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = ViewIds.iv_video_pause;
      ImageView ivVideoPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPause == null) {
        break missingId;
      }

      id = ViewIds.playTitleView;
      // The cast throws ClassCastException if the view with this ID is a different type; only an
      // absent view reaches the missing-ID message.
      PlayTitleView playTitleView = (PlayTitleView) ViewBindings.findChildViewById(rootView, id);
      if (playTitleView == null) {
        break missingId;
      }

      id = ViewIds.tv_total_duration;
      TextView tvTotalDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_video_fail;
      TextView tvVideoFail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFail == null) {
        break missingId;
      }

      id = ViewIds.tv_video_reset;
      TextView tvVideoReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoReset == null) {
        break missingId;
      }

      id = ViewIds.view_cover_error;
      View viewCoverError = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverError == null) {
        break missingId;
      }

      id = ViewIds.viewTopOverlay;
      View viewTopOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewTopOverlay == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ViewVideoConverBinding((ConstraintLayout) rootView, coverProgressBar,
          groupErrorCover, groupImgCover, ivVideoCover, ivVideoPause, playTitleView, tvTotalDuration,
          tvVideoFail, tvVideoReset, viewCoverError, viewTopOverlay);
    }
    // getResourceName turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally.
    return null;
  }
}
