/*
 * Binds the background-video view: a cover ImageView and a media3 PlayerView under a
 * ConstraintLayout root. inflate builds the tree and defers to bind, which finds both children and
 * stops at the first one missing. The resulting instance holds the three references unchanged.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class ViewBackgroundVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final PlayerView playerView;

  private ViewBackgroundVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackgroundVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false); }

  @NonNull
  public static ViewBackgroundVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false, because the addView below
    // dereferences parent.
    View root = inflater.inflate(LayoutIds.view_background_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root); }

  @NonNull
  public static ViewBackgroundVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cover is checked before the player, so when both are absent the error names
      // ivVideoCover.
      id = ViewIds5.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = ViewIds5.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of taking the missing-view path.
      return new ViewBackgroundVideoBinding((ConstraintLayout) rootView, ivVideoCover, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null; }
}
