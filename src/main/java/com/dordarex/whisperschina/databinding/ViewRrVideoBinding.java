/*
 * Binds the view_rr_video layout, a ConstraintLayout holding a PlayerView, three views of this
 * app's own video widget classes and three plain views. The inflate overloads hand the new root to
 * bind. bind looks each child up by id and casts it to its declared class, and the instance is
 * built only when all seven are found. Each cast means the layout must use exactly these classes
 * or their subclasses for these ids; a different class fails with ClassCastException rather than
 * through the missing-view path.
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
import androidx.media3.ui.PlayerView;

import com.dordarex.whisperschina.widget.video.PlayTitleView;
import com.dordarex.whisperschina.widget.video.RRTimeBar;
import com.dordarex.whisperschina.widget.video.VideoRecommendView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRrVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoverMute;

  @NonNull
  public final LinearLayout llCoverMenu;

  @NonNull
  public final PlayTitleView playTitleView;

  /**
   * PlayerView from the Media3 UI library; the field only exposes the view and does not attach a
   * player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RRTimeBar seekBar;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final VideoRecommendView viewRecommend;

  private ViewRrVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoverMute, @NonNull LinearLayout llCoverMenu,
      @NonNull PlayTitleView playTitleView, @NonNull PlayerView playerView,
      @NonNull RRTimeBar seekBar, @NonNull TextView tvTotalDuration,
      @NonNull VideoRecommendView viewRecommend) {
    this.rootView = rootView;
    this.ivCoverMute = ivCoverMute;
    this.llCoverMenu = llCoverMenu;
    this.playTitleView = playTitleView;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.tvTotalDuration = tvTotalDuration;
    this.viewRecommend = viewRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflating keeps the layout's own root as the value bound. Precondition: a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_rr_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRrVideoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the view that was not found.
    int id;
    // The first missing view ends the search; later ids in the list are not checked or reported.
    missingId: {
      id = ViewIds.iv_cover_mute;
      ImageView ivCoverMute = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoverMute == null) {
        break missingId;
      }

      id = ViewIds.ll_cover_menu;
      LinearLayout llCoverMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCoverMenu == null) {
        break missingId;
      }

      id = ViewIds.playTitleView;
      PlayTitleView playTitleView = (PlayTitleView) ViewBindings.findChildViewById(rootView, id);
      if (playTitleView == null) {
        break missingId;
      }

      id = ViewIds.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = ViewIds.seekBar;
      // The cast needs RRTimeBar or a subclass; a standard seek bar under this id would throw
      // ClassCastException.
      RRTimeBar seekBar = (RRTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.tv_total_duration;
      TextView tvTotalDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = ViewIds.viewRecommend;
      VideoRecommendView viewRecommend = (VideoRecommendView) ViewBindings.findChildViewById(rootView, id);
      if (viewRecommend == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new ViewRrVideoBinding((ConstraintLayout) rootView, ivCoverMute, llCoverMenu,
          playTitleView, playerView, seekBar, tvTotalDuration, viewRecommend);
    }
    // Resolves the id left by the failed lookup to its "package:id/name" resource name and adds it
    // to the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
